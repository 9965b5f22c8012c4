/*
 * Generic envelope of Code, Data and Message, each nullable and null by default.
 */
package com.dorletro.assistant.voice.model

class ResultData<T> {
    var Code: String? = null
    var Data: T? = null
    var Message: String? = null
}
