/*
 * Dagger module that wires the GPS service's objects under GpsForegroundServiceScope, caching one
 * of each per component. The chain runs from ApiRequest and Helper into GpsRepository, then into
 * GpsServicePresentation.
 */
package com.dorletro.assistant.voice.module

import android.app.Service
import android.content.Context
import com.dorletro.assistant.voice.common.ApiRequest
import com.dorletro.assistant.voice.common.Helper
import com.dorletro.assistant.voice.present.GpsServicePresentation
import com.dorletro.assistant.voice.repository.GpsRepository
import dagger.Module
import dagger.Provides

@Module
class GpsForegroundServiceModule(val service: Service) {

    /**
     * Lets anything in this graph that requests a Context receive the service.
     */
    @Provides
    @GpsForegroundServiceScope
    fun provideContext(): Context = service

    @Provides
    @GpsForegroundServiceScope
    fun provideGpsRepository(apiRequest: ApiRequest, helper: Helper) = GpsRepository(service, apiRequest, helper)

    @Provides
    @GpsForegroundServiceScope
    fun provideGpsServicePresentation(gpsRepository: GpsRepository) = GpsServicePresentation(gpsRepository)
}
