/*
 * Mutable holder of X, Y and GpsTime, all zero by default.
 */
package com.dorletro.assistant.voice.model

class Gps(var X: Double = 0.0, var Y: Double = 0.0, var GpsTime: Long = 0) {

}
