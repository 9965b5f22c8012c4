package com.dorletro.assistant.voice.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.util.Log

import androidx.core.app.NotificationCompat

import com.dorletro.assistant.voice.MyApplication
import com.dorletro.assistant.voice.R
import com.dorletro.assistant.voice.component.DaggerGpsServiceComponent
import com.dorletro.assistant.voice.module.GpsForegroundServiceModule
import com.dorletro.assistant.voice.present.GpsServicePresentation

import javax.inject.Inject

class GpsForegroundService : Service() {
    @Inject
    lateinit var gpsServicePresentation: GpsServicePresentation
    lateinit var notification: Notification
    override fun onCreate() {
        super.onCreate()
        DaggerGpsServiceComponent.builder()
            .gpsForegroundServiceModule(GpsForegroundServiceModule(this))
            .applicationComponent(MyApplication[this].component).build().inject(this)
    }
    private fun initView() {
        notification = NotificationCompat.Builder(this, createChannel(this, NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME)).setContentTitle("Dorletro tracking")
            .setContentText("Gps tracking").setSmallIcon(R.drawable.ic_launcher_background).setOngoing(true).build()
        Log.i(TAG, "Service created")
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onDestroy() {
        gpsServicePresentation.disposes()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when(intent?.action) {
            STARTFOREGROUND_ACTION -> {
                initView()
                startForeground(NOTIFICATION_ID, notification)
                gpsServicePresentation.onSignFirebase()
            }
            STOPFOREGROUND_ACTION -> {
                stopForeground(true)
                stopSelf()
            }
        }
        return START_STICKY
    }
    fun createChannel(context: Context, channelId: String, channelName: String): String {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) context.getSystemService(NotificationManager::class.java).createNotificationChannel(
            NotificationChannel(
                channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT
            )
        )
        return channelId
    }
    companion object {
        private val TAG: String = GpsForegroundService::class.java.simpleName
        val STARTFOREGROUND_ACTION = "$TAG.STARTFOREGROUND_ACTION"
        val STOPFOREGROUND_ACTION = "$TAG.STOPFOREGROUND_ACTION"
        var NOTIFICATION_ID = 101
        var NOTIFICATION_CHANNEL_ID = "gps_background_channel"
        var NOTIFICATION_CHANNEL_NAME = "gps background channel"
    }
}
