package com.dorletro.assistant.voice

import android.content.DialogInterface

object CancelClickListener : DialogInterface.OnClickListener {
    override fun onClick(p0: DialogInterface, p1: Int) {
        // Closes the dialog without touching the saved plate.
        p0.cancel()
    }
}
