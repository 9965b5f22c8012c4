/*
 * Holds weather readings as text fields, each defaulting to an empty string. It implements
 * Serializable, so instances can be written and restored with standard Java serialization.
 */
package com.dorletro.assistant.voice.model

import java.io.Serializable

class Weather : Serializable {
    var temp: String = ""
    var time: String = ""
    var address: String = ""
    var phrase: String = ""
    var hilo: String = ""
    var uv: String = ""
    var feel: String = ""
    var wind: String = ""
    var humidity: String = ""
    var dewPoint: String = ""
    var pressure: String = ""
    var visibility: String = ""
}
