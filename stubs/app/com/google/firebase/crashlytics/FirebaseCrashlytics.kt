// Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics (firebase-crashlytics): there is no
// Firebase project and no crash-report server here. It keeps the logged messages of the run in memory
// and stores the collection switch in the preferences file and key the library uses.
package com.google.firebase.crashlytics

import android.annotation.SuppressLint
import android.content.Context

class FirebaseCrashlytics private constructor() {
    val messages = mutableListOf<String>()

    fun log(message: String) {
        messages += message
    }

    fun setCrashlyticsCollectionEnabled(enabled: Boolean) {
        preferences()?.edit()?.putBoolean(COLLECTION_ENABLED, enabled)?.apply()
    }

    fun isCrashlyticsCollectionEnabled(): Boolean = preferences()?.getBoolean(COLLECTION_ENABLED, true) ?: true

    @SuppressLint("PrivateApi")
    private fun preferences() = runCatching {
        Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context?
    }.getOrNull()?.getSharedPreferences("com.google.firebase.crashlytics", Context.MODE_PRIVATE)

    companion object {
        private const val COLLECTION_ENABLED = "firebase_crashlytics_collection_enabled"
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
