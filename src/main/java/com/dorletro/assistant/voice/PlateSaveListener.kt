/*
 * Stores the typed plate when the dialog's Save button is pressed. The text is upper-cased and
 * written to the PLATE_NUMBER preferences whether or not it is empty. A non-empty plate updates
 * the shared holder and the left-panel label, resets the stored PHAT_NGUOI speech and lastSaved
 * values, then asks mainPresentation to check again. An empty one clears the holder and shows a
 * red prompt instead.
 */
package com.dorletro.assistant.voice

import android.content.DialogInterface
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import java.util.Locale
import kotlin.jvm.internal.Ref

class PlateSaveListener(val activity: MainActivity, val savedPlate: Ref.ObjectRef<String>, val input: EditText) :
        DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val prefs = activity.getSharedPreferences("PLATE_NUMBER", 0)
        // Not trimmed, so a lone space counts as non-empty below.
        var plateNumber = input.text.toString()
        // Uses the default locale, so "ab12" is stored as "AB12".
        plateNumber = plateNumber.uppercase(Locale.getDefault())
        val editor = prefs.edit()
        editor.putString("Plate", plateNumber)
        editor.apply()
        editor.commit()
        if (plateNumber.isNotEmpty()) {
            savedPlate.element = plateNumber
            val plateView = activity.findViewById<TextView>(R.id.nav_left_plate_number)
            plateView.text = activity.getSpanText(plateNumber, ContextCompat.getColor(activity, R.color.blue))

            val phatNguoi = activity.getSharedPreferences("PHAT_NGUOI", 0)
            val editPhatNguoi = phatNguoi.edit()
            editPhatNguoi.putString("speech", "")
            editPhatNguoi.putLong("lastSaved", 0)
            editPhatNguoi.apply()
            editPhatNguoi.commit()

            activity.mainPresentation.checkPhatNguoi(activity, false)
        } else {
            savedPlate.element = ""
            val plateView = activity.findViewById<TextView>(R.id.nav_left_plate_number)
            plateView.text = activity.getSpanText("Vui lòng nhập biển số!", ContextCompat.getColor(activity, R.color.red))
        }
        dialog.cancel()
    }
}
