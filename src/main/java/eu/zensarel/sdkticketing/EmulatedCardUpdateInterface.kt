package eu.zensarel.sdkticketing

import androidx.annotation.Keep

/**
 * Registered by the application to hear when the content of the emulated card has changed.
 */
@Keep
interface EmulatedCardUpdateInterface {
    fun onEmulatedCardContentUpdated()
}
