package fr.selberex.android.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import fr.selberex.android.R

/**
 * Transport modes offered by the journey planner, in the order they are shown.
 */
enum class JourneyTransportMode(@param:StringRes val modeLabel: Int, @param:DrawableRes val modeLogo: Int) {
    TRANSPORTS(R.string.journey_mode_transports, R.drawable.mode_bus),
    VLS(R.string.journey_mode_bike, R.drawable.mode_bike),
    PARKING(R.string.journey_mode_park_relay, R.drawable.mode_parking),
    CARPOOLING(R.string.journey_mode_carpool, R.drawable.mode_carpool),
    FULLCAR(R.string.journey_mode_car, R.drawable.mode_car)
}
