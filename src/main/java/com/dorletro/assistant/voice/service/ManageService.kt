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

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.dorletro.assistant.voice.R
import com.dorletro.assistant.voice.model.ChangeConfig

class ManageService : Service() {
    val TAG: String = ManageService::class.java.simpleName
    val CONFIG : String = "config"
    lateinit var notification: Notification
    lateinit var configReference: DatabaseReference
    lateinit var configListener: ValueEventListener
    private var isRun = false
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        Log.d(TAG, "onCreate")
        super.onCreate()
        configReference = FirebaseDatabase.getInstance().getReference(CONFIG)
        configListener = configReference.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                val changeConfig: ChangeConfig? = dataSnapshot.getValue(ChangeConfig::class.java)
                if (changeConfig?.reload == true) {
                    start()
                }
            }

            override fun onCancelled(databaseError: DatabaseError) {
                databaseError.details
            }
        })
        notification = NotificationCompat.Builder(this, createChannel(this, UpdateService.NOTIFICATION_CHANNEL_ID, UpdateService.NOTIFICATION_CHANNEL_NAME)).setContentTitle("Dorletro service")
            .setContentText("manage service").setSmallIcon(R.drawable.ic_launcher_background).setOngoing(true).build()
    }

    private fun start() {
        stopTrackingService()
        startTrackingService()
        stopUpdateService()
        startUpdateService()
    }

    override fun onDestroy() {
        Log.d(TAG, "onDestroy")
        super.onDestroy()
        stopTrackingService()
        stopUpdateService()
        if (configListener != null) {
            configReference.removeEventListener(configListener)
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (!isRun) {
            start()
            isRun = true
        }
        startForeground(NOTIFICATION_ID, notification)
        return START_STICKY
    }
    fun startTrackingService() {
        val intent = Intent(this, GpsForegroundService::class.java)
        intent.action = GpsForegroundService.STARTFOREGROUND_ACTION
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent)
        }else {
            startService(intent)
        }
    }
    fun stopTrackingService() {
        val intent = Intent(this, GpsForegroundService::class.java)
        intent.action = GpsForegroundService.STOPFOREGROUND_ACTION
        stopService(intent)
    }
    fun createChannel(context: Context, channelId: String, channelName: String): String {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) context.getSystemService(NotificationManager::class.java).createNotificationChannel(
            NotificationChannel(
                channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT
            )
        )
        return channelId
    }
    fun startUpdateService() {
        val intent = Intent(this, UpdateService::class.java)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent)
        }else {
            startService(intent)
        }
    }
    fun stopUpdateService() {
        val intent = Intent(this, UpdateService::class.java)
        stopService(intent)
    }
    companion object {
        private val TAG: String = UpdateService::class.java.simpleName
        var NOTIFICATION_ID = 103
        var NOTIFICATION_CHANNEL_ID = "background_channel"
        var NOTIFICATION_CHANNEL_NAME = "background channel"
    }
}
