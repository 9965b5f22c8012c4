/*
 * Encrypts and decrypts UTF-8 text with AES/CBC/PKCS5Padding, using a fixed IV and a key that is
 * rebuilt on every call from the start of the current local day. getKey turns that day's epoch
 * seconds into hex text of 32 characters, and generateKey uses its 32 bytes as the AES key. As a
 * result, decrypt recovers text only if it runs on the same local day and in the same time zone as
 * encrypt. messageFromEncrypt tags a message with the date, hex-encodes it, encrypts it and
 * Base64-encodes the result.
 */
package com.dorletro.assistant.voice.common

import java.nio.charset.Charset
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Calendar
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class AESHelper {
    companion object{
        val cipherMethod = "AES/CBC/PKCS5Padding"

        fun _utf8(): Charset = Charset.forName("UTF-8")

        fun _iv(): IvParameterSpec {
            return IvParameterSpec(byteArrayOfInts(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0))
        }

        fun byteArrayOfInts(vararg ints: Int): ByteArray = ByteArray(ints.size) { pos -> ints[pos].toByte() }

        fun stringToHexString(data: String): String {
            var hex = ""
            // Each byte is written with toString(16) and no padding, so "12" becomes "3132" and
            // the width of the output depends on the byte values.
            data.toByteArray(_utf8()).forEach{byte ->
                hex += byte.toString(16)
            }
            return hex
        }

        fun String.decodeHex(): ByteArray {
            check(length % 2 == 0) { "Must have an even length" }

            // Each pair of hex digits becomes one byte, so "0aff" gives 10 and -1.
            return chunked(2)
                .map { it.toInt(16).toByte() }
                .toByteArray()
        }


        fun correctValueProtocol(value: String, fillChar: String, count: Int) : String {
            if (value.length == count) return value
            if (value.length > count) return value.substring(0 until count)
            return value.padStart(count, fillChar.first())
        }

        // Key is derived from the start of the current day (epoch seconds), hex-encoded and padded to 32 chars
        fun getKey(): String {
            val c = Calendar.getInstance()
            c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE), 0, 0, 0)
            // set() keeps the current milliseconds, so integer division by 1000 drops them and
            // gives the same seconds value all day.
            val timeMillis = c.timeInMillis / 1000L
            // A 10-digit seconds value hex-encodes to 20 characters, which are padded on the left
            // with "0" to reach 32.
            return correctValueProtocol(stringToHexString(timeMillis.toString()), "0", 32)
        }

        fun generateKey(): SecretKey {
            return SecretKeySpec(getKey().toByteArray(_utf8()), "AES")
        }

        fun encrypt(message: String): ByteArray {
            val key = generateKey()
            val cipher = Cipher.getInstance(cipherMethod)
            cipher.init(Cipher.ENCRYPT_MODE, key, _iv())
            return cipher.doFinal(message.toByteArray(_utf8()))
        }

        fun decrypt(cipherText: ByteArray): String {
            val key = generateKey()
            val cipher = Cipher.getInstance(cipherMethod)
            cipher.init(Cipher.DECRYPT_MODE, key, _iv())
            return String(cipher.doFinal(cipherText), _utf8())
        }


        fun messageFromEncrypt(message: String): String {
            val today = Calendar.getInstance().time
            val pattern = "yyyy-MM-dd"
            val simpleDateFormat = SimpleDateFormat(pattern, Locale.getDefault())
            val dateNow = simpleDateFormat.format(today)
            val rawData = "$message|||$dateNow"
            // The hex text of the date-tagged string is what gets encrypted, not its raw bytes.
            val messageEncrypt = encrypt(stringToHexString(rawData))
            return Base64.getEncoder().encodeToString(messageEncrypt)
        }
    }
}
