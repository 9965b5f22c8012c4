/*
 * Enumerates build variants, each carrying its own name as raw.
 */
package com.dorletro.assistant.voice

enum class VARIANT(val raw: String) {
    lenovo("lenovo"),
    p2("p2"),
    aibox("aibox"),
    kms("kms"),
    thaco_cusp("thaco_cusp"),
    thaco_caska("thaco_caska"),
    eononpro("eononpro"),
    cero("cero")
}
