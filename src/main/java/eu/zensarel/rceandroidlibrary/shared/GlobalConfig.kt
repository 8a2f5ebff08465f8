package eu.zensarel.rceandroidlibrary.shared

/**
 * Preference key under which the host records whether NFC handling inside the SDK is switched on.
 */
val IS_NFC_IN_SDK_ACTIVATED = "IS_NFC_IN_SDK_ACTIVATED"

// Debug mode is always off in this build.
fun isDebugModeEnabled(): Boolean {
    return false
}

// Debug logs are always off in this build.
fun isDebugLogEnabled(): Boolean {
    return false
}
