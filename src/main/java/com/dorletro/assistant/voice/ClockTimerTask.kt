package com.dorletro.assistant.voice

import android.widget.TextView
import java.util.Calendar
import java.util.TimerTask

class ClockTimerTask(private val activity: MainActivity, private val clockTextView: TextView) : TimerTask() {
    override fun run() {
        val now = Calendar.getInstance()
        val currentHour = now[Calendar.HOUR_OF_DAY]
        val currentMinute = now[Calendar.MINUTE]
        // This runs on the Timer thread, so the TextView is updated through runOnUiThread. The
        // hour and minute are read from the same instant.
        activity.runOnUiThread(ClockUpdateRunnable(clockTextView, currentHour, currentMinute))
    }
}
