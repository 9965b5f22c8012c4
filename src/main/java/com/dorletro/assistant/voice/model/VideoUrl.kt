/*
 * Holds a single url string, empty until assigned.
 */
package com.dorletro.assistant.voice.model

class VideoUrl {
    var url: String = ""
}
