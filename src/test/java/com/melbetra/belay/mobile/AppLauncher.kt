/*
 * Runs the app's real start path under Robolectric with native graphics, then dumps the laid-out
 * view tree to stdout and renders the decor view into a PNG. launch drives the whole flow, and
 * print walks the tree depth first.
 */
package com.melbetra.belay.mobile

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app in its host as Android does (`mvn -B test -Dtest=AppLauncher`): Robolectric creates
 * MainApplication from the manifest, then MainActivity. Prints the window's views and writes
 * target/screen.png. Not one of the tests: its name keeps it out of the default run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {
    @Test fun launch() {
        // setup runs create, start, resume and visible in turn, so the window is laid out and has
        // a size before it is measured and drawn.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val window = activity.window.decorView
        print(window, "")
        val screen = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
        window.draw(Canvas(screen))
        File("target/screen.png").outputStream().use { screen.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: target/screen.png (${window.width}x${window.height})")
    }

    private fun print(view: View, indent: String) {
        // Only TextViews add their quoted text; other views print just their class name and size,
        // e.g. TextView 200x40 "Hi".
        val text = (view as? TextView)?.text?.let { " \"$it\"" } ?: ""
        println("$indent${view.javaClass.simpleName} ${view.width}x${view.height}$text")
        // Each level of children is indented two more spaces than its parent.
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), "$indent  ")
    }
}
