/*
 * Cancels the dialog whose button was clicked, whatever button index arrives.
 */
package com.dorletro.assistant.voice

import android.content.DialogInterface

object CancelClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.cancel()
    }
}
