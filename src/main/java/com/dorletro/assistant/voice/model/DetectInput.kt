/*
 * Pairs a command with a detection string; isEmpty looks only at stringDetect and ignores
 * commandWhenSuccess.
 */
package com.dorletro.assistant.voice.model

class DetectInput(val commandWhenSuccess: String, val stringDetect: String) {
    fun isEmpty(): Boolean {
        return stringDetect.isEmpty()
    }
}
