/*
 * The application class. It builds the Dagger app component from a factory given this app's
 * FirebaseAnalytics instance, and logEvent sends named events with no parameters through the
 * analytics field that injection sets.
 */
package com.obrinor.appsadmin

import app.di.DaggerAppComponent
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.android.AndroidInjector
import dagger.android.DaggerApplication

class AdminApplication : DaggerApplication() {

    /**
     * Set by AdminApplicationInjector when the app component injects this application.
     */
    lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun applicationInjector(): AndroidInjector<out DaggerApplication> =
        DaggerAppComponent.appComponentFactory().setAnalytics(FirebaseAnalytics.getInstance(this))

    fun logEvent(name: String) {
        // Throws UninitializedPropertyAccessException if called before injection has set
        // firebaseAnalytics.
        firebaseAnalytics.logEvent(name, null)
    }
}
