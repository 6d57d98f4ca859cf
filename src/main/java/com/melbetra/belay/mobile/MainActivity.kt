/*
 * Hosts the app's main screen. On create, it shows a splash and shares its controller through
 * SplashState, then hooks React markers and a pre-draw listener on the content view, asks the
 * splash to hide and runs the base setup.
 */
package com.melbetra.belay.mobile

import android.os.Build
import android.os.Bundle
import android.view.View
import com.facebook.react.bridge.ReactMarker
import expo.modules.splashscreen.SplashScreenOptions
import unnamed.BaseActivity
import unnamed.HideOptions
import unnamed.PreDrawListener
import unnamed.SplashController
import unnamed.SplashState

class MainActivity : BaseActivity() {
    override fun handleBack() {
        // Up to API 30, back sends the task to the background instead of closing it; if that
        // fails, the base back handling runs.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
            if (!moveTaskToBack(false)) super.handleBack()
        } else {
            super.handleBack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val splash = SplashController(this, 8)
        splash.splashScreen.show()
        SplashState.controller = splash
        ReactMarker.addListener(SplashState.markerListener)
        val content = findViewById<View>(android.R.id.content)
        content.viewTreeObserver.addOnPreDrawListener(
            PreDrawListener(2, content)
        )
        val options = SplashScreenOptions()
        SplashState.controller?.let {
            it.splashScreen.hide(HideOptions(options.duration))
        }
        super.onCreate(null)
    }
}
