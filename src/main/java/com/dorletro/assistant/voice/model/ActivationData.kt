/*
 * Holds three mutable string fields, each defaulting to an empty string.
 */
package com.dorletro.assistant.voice.model

class ActivationData {
    var imei: String = ""
    var name: String = ""
    var macAddress: String = ""
}
