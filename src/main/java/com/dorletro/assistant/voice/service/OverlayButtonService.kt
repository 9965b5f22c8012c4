package com.dorletro.assistant.voice.service

import android.app.Service
import android.content.Intent
import android.graphics.PixelFormat
import android.os.IBinder
import android.view.Gravity
import android.view.WindowManager
import android.widget.Button
import com.dorletro.assistant.voice.MainActivity

/**
 * Floating assistant button drawn over other apps; a tap brings up MainActivity's voice entry.
 * The button is removed when the service stops.
 */
class OverlayButtonService : Service() {
    lateinit var button: Button

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        button = Button(this)
        button.text = "Trợ lý"
        button.setOnClickListener {
            // A service context needs FLAG_ACTIVITY_NEW_TASK to start an activity; SINGLE_TOP
            // sends the extra to onNewIntent of a MainActivity already on top.
            startActivity(Intent(this, MainActivity::class.java)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .putExtra(MainActivity.EXTRA_OPEN_VOICE, true))
        }
        // TYPE_APPLICATION_OVERLAY needs API 26 and the draw-over-apps permission, and addView
        // throws without them. FLAG_NOT_FOCUSABLE leaves key input to the app underneath.
        val params = WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT)
        params.gravity = Gravity.END or Gravity.CENTER_VERTICAL
        (getSystemService(WINDOW_SERVICE) as WindowManager).addView(button, params)
    }

    override fun onDestroy() {
        (getSystemService(WINDOW_SERVICE) as WindowManager).removeView(button)
        // The view is removed before super, so the window does not outlive the service.
        super.onDestroy()
    }
}
