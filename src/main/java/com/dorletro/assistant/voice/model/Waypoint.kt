/*
 * Mutable record of integer x/y coordinates, three string identifiers and an integer time.
 */
package com.dorletro.assistant.voice.model

class Waypoint (
    var x: Int,
    var y: Int,
    var company_id: String,
    var device_id: String,
    var device_imei: String,
    var time: Int
)
