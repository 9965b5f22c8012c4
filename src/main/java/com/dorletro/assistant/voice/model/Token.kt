/*
 * Holds six mutable string fields, each starting as an empty string.
 */
package com.dorletro.assistant.voice.model

class Token {
    var Imei: String = ""
    var Token: String = ""
    var SerialNumber: String = ""
    var Phone: String = ""
    var PublicApiKey: String = ""
    var DeviceId: String = ""
}
