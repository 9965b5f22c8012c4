package com.dorletro.assistant.voice

/**
 * Mutable holder of one command's texts, result, ids and version.
 */
class CmdLog(var rawText: String, var keyword: String, var result: String, var companyId: String, var deviceId: String, var version: String) {


}
