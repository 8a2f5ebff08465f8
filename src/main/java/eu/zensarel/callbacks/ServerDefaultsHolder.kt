package eu.zensarel.callbacks

/**
 * Exposes a single shared ServerDefaults, created when the companion object is first loaded.
 */
abstract class ServerDefaultsHolder {
    companion object {
        @JvmField
        val serverDefaults = ServerDefaults()
    }
}
