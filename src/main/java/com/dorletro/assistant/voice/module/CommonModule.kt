/*
 * Dagger module that supplies shared helpers under MyApplicationScope, so each is built at most
 * once per component. Helper is the root dependency: ApiRequest and RetrofitHelper both take it,
 * and RetrofitHelper also receives the Context held by this module.
 */
package com.dorletro.assistant.voice.module

import android.content.Context
import com.dorletro.assistant.voice.common.ApiRequest
import com.dorletro.assistant.voice.common.BarCodeGenerator
import com.dorletro.assistant.voice.common.Helper
import com.dorletro.assistant.voice.common.RetrofitHelper
import com.dorletro.assistant.voice.common.StringSimilarity
import com.dorletro.assistant.voice.component.MyApplicationScope
import dagger.Module
import dagger.Provides

@Module
class CommonModule(val context: Context) {

    @Provides
    @MyApplicationScope
    fun provideHelper() = Helper()

    /**
     * Dagger fills helper and retrofitHelper from the other providers here, so the order of
     * declarations does not matter.
     */
    @Provides
    @MyApplicationScope
    fun provideApiRequest(helper: Helper, retrofitHelper: RetrofitHelper) = ApiRequest(helper, retrofitHelper)

    @Provides
    @MyApplicationScope
    fun provideRetrofitHelper(helper: Helper) = RetrofitHelper(context, helper)

    @Provides
    @MyApplicationScope
    fun provideBarCodeGenerator() = BarCodeGenerator()

    @Provides
    @MyApplicationScope
    fun provideStringSimilarity() = StringSimilarity()
}
