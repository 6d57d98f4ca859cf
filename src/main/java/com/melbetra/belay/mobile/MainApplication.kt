/*
 * Sets up the process at start: it registers fonts, picks a build mode, loads native libraries,
 * applies the matching React Native feature flags and installs a crash handler and process
 * tracking. Module listeners are loaded once and kept in ModuleRegistry, so onCreate and
 * configuration changes share one list.
 */
package com.melbetra.belay.mobile

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.Log
import com.melbetra.belay.mobile.core.exitNote
import com.facebook.react.internal.featureflags.ReactNativeFeatureFlags
import com.facebook.react.soloader.OpenSourceMergedSoMapping
import com.facebook.react.views.view.setEdgeToEdgeFeatureFlagOn
import com.facebook.soloader.SoLoader
import java.io.IOException
import unnamed.AppStep
import unnamed.BuildMode
import unnamed.CrashHandler
import unnamed.Diagnostics
import unnamed.Equality
import unnamed.ExceptionGuard
import unnamed.ExitReporter
import unnamed.FeatureFlagsCustom
import unnamed.FeatureFlagsDefault
import unnamed.FontRegistry
import unnamed.ModuleRegistry
import unnamed.ProcessSetup
import unnamed.ProcessTracker
import unnamed.ProviderLoader
import unnamed.StepRunner

class MainApplication : Application() {

  val initializer: StepRunner = StepRunner(AppStep(21, this))

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    // The listeners are created once and then cached
    var listeners = ModuleRegistry.listeners
    // Only the first caller loads from ProviderLoader; a cached list, even an empty one, is reused
    // as is.
    if (listeners == null) {
      listeners = ProviderLoader.load().flatMap { it.createListeners(this) }
      ModuleRegistry.listeners = listeners
    }
    for (listener in listeners) {
      // listeners take no action on a configuration change
    }
  }

  override fun onCreate() {
    super.onCreate()
    FontRegistry.register(this, "Inter", R.font.xml_inter)
    FontRegistry.register(this, "InterDisplay", R.font.xml_inter_display)
    FontRegistry.register(this, "Figures", R.font.xml_figures)
    FontRegistry.register(this, "MapleMono", R.font.xml_maple_mono)
    // "stable" uppercases to STABLE, which valueOf resolves; a name with no matching constant also
    // falls back to STABLE.
    Equality.mode = try { BuildMode.valueOf("stable".uppercase()) } catch (e: IllegalArgumentException) { BuildMode.STABLE }
    try {
      SoLoader.init(this, OpenSourceMergedSoMapping)
    } catch (e: IOException) {
      Diagnostics.report(e)
      return
    }
    when (Equality.mode) {
      // STABLE gets the default flags, BETA the custom flags with 0 and DEV the custom flags with
      // 1.
      BuildMode.STABLE -> ReactNativeFeatureFlags.override(FeatureFlagsDefault(0))
      BuildMode.BETA -> ReactNativeFeatureFlags.override(FeatureFlagsCustom(0))
      BuildMode.DEV -> ReactNativeFeatureFlags.override(FeatureFlagsCustom(1))
    }
    ProcessSetup.prepare()
    setEdgeToEdgeFeatureFlagOn()
    var listeners = ModuleRegistry.listeners
    if (listeners == null) {
      listeners = ProviderLoader.load().flatMap { it.createListeners(this) }
      ModuleRegistry.listeners = listeners
    }
    // Everything below runs once, whatever the number of listeners. The install flag keeps a
    // later onCreate from wrapping the handler twice.
    run {
      // Wrap the default uncaught exception handler only once per process
      if (!CrashHandler.installed) {
        // The flag is checked again under the lock so two threads racing here cannot both wrap the
        // handler.
        synchronized(CrashHandler) {
          if (!CrashHandler.installed) {
            CrashHandler.installed = true
            val previousHandler = Thread.getDefaultUncaughtExceptionHandler()
            Thread.setDefaultUncaughtExceptionHandler(ExceptionGuard(previousHandler))
          }
        }
      }
      ProcessTracker.attach(this)
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val context: Context = applicationContext
        try {
          // The summary bytes come from the native exitNote; a RuntimeException here is only
          // logged, so start-up goes on.
          context.getSystemService(ActivityManager::class.java)?.setProcessStateSummary(exitNote(""))
        } catch (e: RuntimeException) {
          Log.w("belay", "the route could not be kept with the process's record", e)
        }
        // Exit reporting runs on its own named thread, so onCreate does not wait for it.
        Thread(ExitReporter(context, 1), "belay-exits").start()
      }
    }
  }

  companion object {
    const val FIRST_INDEX = 0
  }
}
