/*
 * Builds and shows a plate-number entry dialog each time the bound view is clicked. A single-line
 * field inside a TextInputLayout is prefilled from savedPlate, a reference shared with
 * PlateSaveListener. Saving passes that same field and reference on, so the listener reads the
 * typed text and updates the holder that the next dialog reads.
 */
package com.dorletro.assistant.voice

import android.app.AlertDialog
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import kotlin.jvm.internal.Ref

class PlateClickListener(val activity: MainActivity, val savedPlate: Ref.ObjectRef<String>) : View.OnClickListener {
    override fun onClick(v: View?) {
        val textInputLayout = TextInputLayout(activity)
        textInputLayout.setPadding(
                20,
                0,
                20,
                0
        )
        val input = EditText(activity)
        input.setText(savedPlate.element, TextView.BufferType.EDITABLE)
        input.maxLines = 1
        // Single-line mode keeps Enter from putting a newline into the plate.
        input.isSingleLine = true
        textInputLayout.hint = "Biển số"
        textInputLayout.addView(input)
        val alertDialog: AlertDialog = AlertDialog.Builder(activity)
                .setTitle("Vui lòng nhập biển số")
                .setView(
                        textInputLayout
                )
                .setMessage("Biển số sẽ được dùng để kiểm tra thông tin phạt nguội của bạn")
                .setPositiveButton("Lưu", PlateSaveListener(activity, savedPlate, input)).setNegativeButton(
                        "Hủy", CancelClickListener
                )
                .create()

        alertDialog.show()
    }

}
