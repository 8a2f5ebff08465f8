package fr.selberex.android.model.map

import androidx.annotation.DrawableRes
import fr.selberex.android.R

/**
 * Journey markers drawn on the map; imageName is the name the image is registered under in the
 * map style.
 */
enum class SelberexMarkerIcon(val imageName: String, @param:DrawableRes val iconRes: Int) {
    DEPARTURE("journey_departure", R.drawable.ic_departure),
    CORRESPONDANCE("journey_correspondance", R.drawable.ic_correspondance),
    ARRIVAL("journey_arrival", R.drawable.pin_arrival);

    val imageId: String
        get() = imageName

    @get:DrawableRes
    val drawableRes: Int
        get() = iconRes

    companion object {
        fun all(): List<SelberexMarkerIcon> = entries
    }
}
