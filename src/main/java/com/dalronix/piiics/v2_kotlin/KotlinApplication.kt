package com.dalronix.piiics.v2_kotlin

import android.app.Application

import com.dalronix.piiics.v2_kotlin.di.AppModulesConfig
import com.dalronix.piiics.v2_kotlin.di.networkModule
import com.dalronix.piiics.v2_kotlin.di.providers
import com.dalronix.piiics.v2_kotlin.di.stripeModule
import com.dalronix.piiics.v2_kotlin.di.viewModelsModule

import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import org.koin.dsl.module

open class KotlinApplication : Application() {
	override fun onCreate() {
		super.onCreate()

		// Koin must be started before any injected class is resolved, so this runs right after
		// super.onCreate().
		startKoin {
			// Below INFO: Koin 2.2 times module loading at INFO with a kotlin.time call that the
			// Kotlin runtime in use no longer has.
			androidLogger(Level.ERROR)

			androidContext(this@KotlinApplication)

			modules(
					module(moduleDeclaration = AppModulesConfig),
					networkModule,
					viewModelsModule,
					providers,
					stripeModule
			)
		}
	}
}
