// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfigValue (firebase-config, not in the registry).
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigValue(private val value: String) {
    fun asString(): String = value

    // Same accepted spellings as the library; anything else is false.
    fun asBoolean(): Boolean = TRUE_REGEX.matches(value)

    private companion object {
        val TRUE_REGEX = Regex("^(1|true|t|yes|y|on)$", RegexOption.IGNORE_CASE)
    }
}
