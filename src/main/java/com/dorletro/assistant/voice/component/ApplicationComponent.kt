/*
 * Dagger root component for the application scope: it builds its graph from CommonModule, injects
 * MyApplication and exposes four shared helpers, which are the only bindings that components
 * depending on it can reach.
 */
package com.dorletro.assistant.voice.component

import com.dorletro.assistant.voice.MyApplication
import com.dorletro.assistant.voice.common.BarCodeGenerator
import com.dorletro.assistant.voice.common.Helper
import com.dorletro.assistant.voice.common.RetrofitHelper
import com.dorletro.assistant.voice.common.StringSimilarity
import com.dorletro.assistant.voice.module.CommonModule
import dagger.Component

@MyApplicationScope
@Component(
    modules = [
        CommonModule::class
    ]
)
interface ApplicationComponent {
    fun getBarCodeGenerator(): BarCodeGenerator
    fun getHelper(): Helper
    fun getStringSimilarity(): StringSimilarity
    fun getRetrofitHelper(): RetrofitHelper
    fun inject(myApplication: MyApplication?)
}
