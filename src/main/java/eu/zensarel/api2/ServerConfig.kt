package eu.zensarel.api2

/**
 * The default URL is used whenever no server URL is given.
 */
class ServerConfig(serverUrl: String = "https://service-gateway.example/v1/") {

    /** A run or test points it at its own server through the setting selberex.server (a system property). */
    var baseUrl: String = serverUrl
        get() = System.getProperty("selberex.server")?.let { field.replaceFirst(Regex("^https?://[^/]+"), it) } ?: field
        private set

    fun canDebug(): Boolean = false
}
