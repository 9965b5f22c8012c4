/*
 * Mutable update record whose version is a string and whose force flag defaults to 0.
 */
package com.dorletro.assistant.voice.model

class AppUpdate {
    var version: String = ""
    var force: Int = 0
    var url: String = ""
    var checksum: String = ""
}
