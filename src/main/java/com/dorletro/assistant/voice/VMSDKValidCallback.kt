/*
 * Accepts a VMSDK validity result and discards it.
 */
package com.dorletro.assistant.voice

import vn.dorletro.vmcorenativeservice.VMSDK

object VMSDKValidCallback : VMSDK.IsValidCallBack {
    override fun result(isValid: Boolean, message: String) {
    }
}
