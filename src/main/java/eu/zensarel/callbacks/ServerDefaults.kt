/*
 * Declares a class whose constructor accepts a server URL and version name, both with defaults.
 */
package eu.zensarel.callbacks

class ServerDefaults(
    serverUrl: String = "https://ticketing.example/v1/",
    versionName: String = "1.0.30-production-Android-Transit"
) {

}
