/*
 * Resolves the main and auth web-service base URLs on every read, preferring a non-empty
 * application value and otherwise picking a fixed host by the debug flag, which is always off
 * here.
 */
package eu.zensarel.rceandroidlibrary.shared

// Server URLs set by the host application; when null or empty, the default servers are used.
var BASE_SERVER_URL_DEFINED_BY_APPLICATION: String? = ""
var AUTH_SERVER_URL_DEFINED_BY_APPLICATION: String? = ""

var CERT_RAW_RES_ID: Int = 0


val baseServerUrl: String
    get() = if (BASE_SERVER_URL_DEFINED_BY_APPLICATION.isNullOrEmpty()) {
        if (isDebugModeEnabled())
            "https://rcet.ticketing.example/WS_VAD/"
        else
            "https://rce.ticketing.example/WS_VAD/"
    } else {
        // The cast cannot fail because isNullOrEmpty has already ruled out null.
        BASE_SERVER_URL_DEFINED_BY_APPLICATION as String
    }

val authServerUrl: String
    get() = if (AUTH_SERVER_URL_DEFINED_BY_APPLICATION.isNullOrEmpty()) {
        if (isDebugModeEnabled())
            "https://rcet.ticketing.example/WS_VAD_AUTH/"
        else
            "https://rce.ticketing.example/WS_VAD_AUTH/"
    } else {
        AUTH_SERVER_URL_DEFINED_BY_APPLICATION as String
    }
