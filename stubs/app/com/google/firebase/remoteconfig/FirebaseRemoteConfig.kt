// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (firebase-config, not in the registry):
// reads the defaults XML resource locally; there is no server, so fetch brings no remote values
// unless a test sets them (remoteValues).
package com.google.firebase.remoteconfig

import android.annotation.SuppressLint
import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import org.xmlpull.v1.XmlPullParser

class FirebaseRemoteConfig private constructor() {
    private val defaults = mutableMapOf<String, String>()
    private val fetched = mutableMapOf<String, String>()
    private val active = mutableMapOf<String, String>()
    private var settings: FirebaseRemoteConfigSettings? = null

    // Parses <defaultsMap><entry><key/><value/></entry></defaultsMap> like the library does.
    fun setDefaultsAsync(resourceId: Int): Task<Void> {
        val parsed = mutableMapOf<String, String>()
        appContext()?.resources?.getXml(resourceId)?.use { parser ->
            var tag: String? = null
            var key: String? = null
            var value: String? = null
            var event = parser.eventType
            while (event != XmlPullParser.END_DOCUMENT) {
                when (event) {
                    XmlPullParser.START_TAG -> tag = parser.name
                    XmlPullParser.END_TAG -> {
                        if (parser.name == "entry") {
                            if (key != null && value != null) parsed[key!!] = value!!
                            key = null
                            value = null
                        }
                        tag = null
                    }
                    XmlPullParser.TEXT -> when (tag) {
                        "key" -> key = parser.text
                        "value" -> value = parser.text
                    }
                }
                event = parser.next()
            }
        }
        synchronized(this) {
            defaults.clear()
            defaults.putAll(parsed)
        }
        return Tasks.forResult(null)
    }

    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void> {
        synchronized(this) { this.defaults.putAll(defaults.mapValues { "${it.value}" }) }
        return Tasks.forResult(null)
    }

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    /** The server's values: none unless a test's own call sets them. */
    val remoteValues = mutableMapOf<String, String>()

    // No server: the fetch succeeds with the values a test set (none by default).
    fun fetch(minimumFetchIntervalInSeconds: Long): Task<Void> {
        synchronized(this) { fetched.clear(); fetched.putAll(remoteValues) }
        return Tasks.forResult(null)
    }

    // Makes the defaults, then any fetched values, active; true when the active values changed.
    fun activate(): Task<Boolean> {
        val changed = synchronized(this) {
            val next = defaults + fetched
            val changed = next != active
            active.clear()
            active.putAll(next)
            changed
        }
        return Tasks.forResult(changed)
    }

    val all: Map<String, FirebaseRemoteConfigValue>
        get() = synchronized(this) { defaults + active }.mapValues { FirebaseRemoteConfigValue(it.value) }

    fun getString(key: String): String = lookup(key) ?: DEFAULT_VALUE_FOR_STRING

    fun getBoolean(key: String): Boolean {
        val value = lookup(key) ?: return DEFAULT_VALUE_FOR_BOOLEAN
        return FirebaseRemoteConfigValue(value).asBoolean()
    }

    private fun lookup(key: String): String? = synchronized(this) { active[key] ?: defaults[key] }

    companion object {
        const val DEFAULT_VALUE_FOR_STRING = ""
        const val DEFAULT_VALUE_FOR_BOOLEAN = false

        private val sharedInstance by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = sharedInstance

        // The default FirebaseApp's context when it is initialized, else the running application.
        @SuppressLint("PrivateApi")
        private fun appContext(): Context? =
            try {
                FirebaseApp.getInstance().applicationContext
            } catch (e: IllegalStateException) {
                runCatching {
                    Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication")
                        .invoke(null) as Context?
                }.getOrNull()
            }
    }
}
