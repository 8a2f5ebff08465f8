package fr.selberex.android.model

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Transport mode of a traffic line; commercialMode is a Navitia id such as "commercial_mode:1".
 */
@Keep
data class TransportModeTraffic(
    val commercialMode: String,
    val physicalMode: String?
) : Serializable
