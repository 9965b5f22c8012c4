package com.dorletro.assistant.voice

import android.widget.TextView
import java.util.Calendar
import java.util.TimerTask

class ClockTimerTask(private val activity: MainActivity, private val clockTextView: TextView) : TimerTask() {
    override fun run() {
        val currentHour = Calendar.getInstance()[Calendar.HOUR_OF_DAY]
        val currentMinute = Calendar.getInstance()[Calendar.MINUTE]
        // This runs on the Timer thread, so the TextView is updated through runOnUiThread. The
        // hour and minute are each read from their own Calendar instance.
        activity.runOnUiThread(ClockUpdateRunnable(clockTextView, currentHour, currentMinute))
    }
}
