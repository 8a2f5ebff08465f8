package fr.selberex.android.model

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Transport mode of a journey line; id is the Navitia commercial mode id.
 */
@Keep
data class TransportMode(
    val id: String,
    val name: String,
    val article: String?
) : Serializable {
    val commercialMode: String
        get() = id

    val modeName: String
        get() = name

    /**
     * Null for a commercial mode with no rolling stock of its own.
     */
    val rollingStockMode: RollingStockMode?
        get() = RollingStockMode.entries.firstOrNull { it.value == id }

    val mode: RollingStockMode?
        get() = rollingStockMode
}
