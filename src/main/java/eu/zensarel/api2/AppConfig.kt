package eu.zensarel.api2

object AppConfig {

    /**
     * Private and never read here.
     */
    private val DEBUG = false

    val serverConfig = ServerConfig()
}
