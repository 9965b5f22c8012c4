/*
 * Like AppUpdate, but version here is an Int defaulting to 0.
 */
package com.dorletro.assistant.voice.model

class Update {
    var version : Int = 0
    var force : Int = 0
    var url : String = ""
    var checksum : String = ""
}
