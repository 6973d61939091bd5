package com.dalronix.piiics.v2_kotlin

import android.app.Application

import com.dalronix.piiics.v2_kotlin.di.appModules
import com.dalronix.piiics.v2_kotlin.di.networkModule
import com.dalronix.piiics.v2_kotlin.di.providers
import com.dalronix.piiics.v2_kotlin.di.stripeModule
import com.dalronix.piiics.v2_kotlin.di.viewModelsModule

import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin

open class KotlinApplication : Application() {
	override fun onCreate() {
		super.onCreate()

		// Koin must be started before any injected class is resolved, so this runs right after
		// super.onCreate().
		startKoin {
			androidLogger()

			androidContext(this@KotlinApplication)

			// networkModule appears twice in this list; keep that in mind when editing module
			// order.
			modules(
					appModules,
					networkModule,
					viewModelsModule,
					networkModule,
					providers,
					stripeModule
			)
		}
	}
}
