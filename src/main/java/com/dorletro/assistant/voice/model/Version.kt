/*
 * Pairs a DeviceId with a Version string; both are required at construction and remain mutable.
 */
package com.dorletro.assistant.voice.model

class Version(var DeviceId: String, var Version: String)
