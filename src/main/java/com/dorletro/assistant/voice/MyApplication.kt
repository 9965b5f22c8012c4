/*
 * Owns the app-wide dependency component and applies the saved language at startup. onCreate
 * builds and injects the component first, because helper is filled by that injection, then sets
 * the locale and calls helper.load. Activities and services reach the component through the get
 * operators.
 */
package com.dorletro.assistant.voice

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.Context
import android.content.res.Configuration

import androidx.multidex.MultiDex

import com.dorletro.assistant.voice.common.Helper
import com.dorletro.assistant.voice.component.ApplicationComponent
import com.dorletro.assistant.voice.component.DaggerApplicationComponent
import com.dorletro.assistant.voice.module.CommonModule

import java.util.Locale

import javax.inject.Inject

class MyApplication : Application() {

    companion object {
        /**
         * Lets callers write MyApplication[activity]; the cast fails if the running application is
         * another class.
         */
        operator fun get(activity: Activity): MyApplication {
            return activity.application as MyApplication
        }

        operator fun get(service: Service): MyApplication {
            return service.application as MyApplication
        }
    }

    lateinit var component: ApplicationComponent

    @Inject
    lateinit var helper: Helper
    override fun onCreate() {
        super.onCreate()

        // Must run before helper is used, because helper stays uninitialized until inject fills
        // it.
        component = DaggerApplicationComponent.builder().commonModule(CommonModule(this)).build()
        component.inject(this)
        val context = baseContext

        val language = helper.loadLanguage(this)
        val locale = Locale(language)
        val configuration = Configuration()
        configuration.setLocale(locale)
        // Updates the base context's resources with the stored language so that later resource
        // lookups use it.
        context.resources.updateConfiguration(configuration, context.resources.displayMetrics)

        helper.load(this)
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Installed here, before onCreate, so classes in secondary dex files can load during
        // startup.
        MultiDex.install(this)
    }
}
