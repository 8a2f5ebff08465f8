/*
 * Carries the server base URL, which only this class can change.
 */
package eu.zensarel.api2

class ServerConfig(serverUrl: String = "https://service-gateway.example/v1/") {

    var baseUrl: String = serverUrl
        private set

    fun canDebug(): Boolean = false
}
