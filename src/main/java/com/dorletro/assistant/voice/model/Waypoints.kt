/*
 * Wraps a mutable ArrayList of Waypoint records that starts out empty.
 */
package com.dorletro.assistant.voice.model

class Waypoints {
    var points: ArrayList<Waypoint> = ArrayList()
}
