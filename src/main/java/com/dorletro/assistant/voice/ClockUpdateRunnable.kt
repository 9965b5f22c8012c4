/*
 * Shows a fixed hour and minute as clock text.
 */
package com.dorletro.assistant.voice

import android.widget.TextView

class ClockUpdateRunnable(private val clockTextView: TextView, private val hour: Int, private val minute: Int) : Runnable {
    override fun run() {
        // Pads minutes only: hour 7, minute 5 gives "7:05".
        clockTextView.text = hour.toString() + ":" + if (minute < 10) "0$minute" else minute
    }
}
