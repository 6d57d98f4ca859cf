/*
 * Runs as a foreground service whose ongoing notification shows the watched line. running tells
 * other code whether the service is up: onCreate sets it and onDestroy clears it. Each start
 * rebuilds the notification and asks the system to restart the service if it is killed.
 */
package com.melbetra.belay.mobile.platform

import android.app.Notification
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import com.melbetra.belay.mobile.R
import unnamed.NoticeBuilder
import unnamed.NoticeChannels

// Keeps the app listening while the core watches a line, with an ongoing notice showing the line.
class AttentionService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        running = true
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Restarted by the system without an intent, it shows the line that watch saved.
        val line = intent?.getStringExtra("line") ?: getSharedPreferences("belay.attention", MODE_PRIVATE).getString("line", null)
        // Channels are ensured on every start, so the service channel exists before the
        // notification uses it.
        NoticeChannels.ensureChannels(this)
        val builder = NoticeBuilder(this, NoticeChannels.SERVICE_CHANNEL)
        builder.notification.icon = R.drawable.belay_notice
        builder.notification.flags = Notification.FLAG_ONGOING_EVENT
        builder.title = getString(R.string.listening)
        builder.text = line
        // From Android Q on, a foreground service type is passed; older versions use the
        // two-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(SERVICE_ID, builder.build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
        } else {
            startForeground(SERVICE_ID, builder.build())
        }
        // START_STICKY has the system recreate the service after it is killed, with a null intent.
        return START_STICKY
    }

    override fun onDestroy() {
        running = false
        super.onDestroy()
    }

    companion object {
        const val SERVICE_ID = 1
        /**
         * Volatile, so a read from another thread sees the latest value set here.
         */
        @Volatile @JvmField var running = false
    }
}
