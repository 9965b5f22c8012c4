package com.dorletro.assistant.voice.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PixelFormat
import android.os.IBinder
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView

/**
 * Shows the latest cached traffic-fine result (PHAT_NGUOI "speech") over other apps; a tap
 * closes it.
 */
class PenaltyOverlayService : Service() {
    lateinit var textView: TextView

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        textView = TextView(this)
        textView.setTextColor(Color.WHITE)
        textView.setBackgroundColor(Color.rgb(0xD3, 0x2F, 0x2F))
        textView.setPadding(24, 16, 24, 16)
        // Stopping the service makes onDestroy remove the banner.
        textView.setOnClickListener { stopSelf() }
        // Full width and text height at the top. It is not focusable, so the app below keeps key
        // input.
        val params = WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT)
        params.gravity = Gravity.TOP
        (getSystemService(WINDOW_SERVICE) as WindowManager).addView(textView, params)
    }

    /**
     * Runs on every start while onCreate runs once, so starting again refreshes the text without
     * adding a second banner.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A missing key shows an empty banner instead of failing.
        textView.text = getSharedPreferences("PHAT_NGUOI", Context.MODE_PRIVATE).getString("speech", "")
        // The text is read from preferences, not from the intent, so a restart with a null intent
        // still shows it.
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onDestroy() {
        (getSystemService(WINDOW_SERVICE) as WindowManager).removeView(textView)
        super.onDestroy()
    }
}
