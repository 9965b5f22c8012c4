/*
 * Holds one speech string, empty by default until assigned.
 */
package com.dorletro.assistant.voice.model

class PhatNguoiData {
    var speech: String = ""
}
