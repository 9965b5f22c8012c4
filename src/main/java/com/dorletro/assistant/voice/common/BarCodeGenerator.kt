package com.dorletro.assistant.voice.common

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter

class BarCodeGenerator {
    /**
     * format is a zxing BarcodeFormat ordinal (11 is QR_CODE); returns null when the content
     * cannot be encoded in that format.
     */
    fun getBitmap(content: String, format: Int, width: Int, height: Int): Bitmap? {
        return try {
            // A format outside BarcodeFormat's range throws ArrayIndexOutOfBoundsException, which
            // is caught and returns null.
            val matrix = MultiFormatWriter().encode(content, BarcodeFormat.values()[format], width, height)
            val pixels = IntArray(matrix.width * matrix.height) {
                // Pixel i sits at x = i % width, y = i / width. With width 100, i = 250 is at (50,
                // 2).
                if (matrix.get(it % matrix.width, it / matrix.width)) Color.BLACK else Color.WHITE
            }
            Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
        } catch (e: Exception) {
            null
        }
    }
}
