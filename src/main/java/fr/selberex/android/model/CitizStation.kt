package fr.selberex.android.model

import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import fr.selberex.android.R
import fr.selberex.common.model.SelberexLatLng
import java.io.Serializable

/**
 * A car-sharing (Citiz) station with the cars available there.
 */
@Keep
data class CitizStation(
    val id: Int,
    val apiId: Long,
    val name: String,
    val latitude: Double,
    val longitude: Double,
    val cars: List<Any>,
    val lines: List<String>
) : Serializable {
    val location: SelberexLatLng
        get() = SelberexLatLng(latitude, longitude)

    companion object {
        @DrawableRes
        fun icon(): Int = R.drawable.marker_citiz

        @DrawableRes
        fun pinkIcon(): Int = R.drawable.marker_citiz_pink
    }
}
