/*
 * Immutable penalty record, Serializable so it fits in fragment argument bundles.
 */
package com.dorletro.assistant.voice

import java.io.Serializable

class PenaltyModel(
    val id: Int,
    val name: String,
    val content: String,
    val extra: String,
    val image: String,
    val category: Int
) :
    Serializable
