/*
 * Singleton created lazily on first access; companyid and deviceid are shared mutable companion
 * strings.
 */
package com.dorletro.assistant.voice

class GlobalVar private constructor(){

    private object HOLDER {
        val INSTANCE =
            GlobalVar()
    }

    companion object {
        val instance: GlobalVar by lazy { HOLDER.INSTANCE}
        var companyid = ""
        var deviceid = ""
    }

}
