/*
 * Holds app-wide settings: one shared ServerConfig instance and the version name.
 */
package eu.zensarel.api2

object AppConfig {

    private val DEBUG = false

    @JvmField
    val serverConfig = ServerConfig()

    const val versionName = "1.0.30-production-Android-Transit"
}
