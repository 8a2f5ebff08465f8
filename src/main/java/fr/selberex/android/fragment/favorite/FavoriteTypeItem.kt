package fr.selberex.android.fragment.favorite

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import fr.selberex.android.R

/**
 * Kinds of favourites. The ordinal is stored as the type of each saved favourite, so entries must
 * keep their order.
 */
enum class FavoriteTypeItem(
    @param:StringRes val titleRes: Int,
    @param:DrawableRes val iconRes: Int,
    @param:StringRes val emptyTextRes: Int
) {
    FAVORITE_TYPE_NEXT_DEPARTURES(R.string.favorite_type_next_departures_title, R.drawable.favorite_type_next_departures, R.string.favorite_type_next_departures_empty),
    FAVORITE_TYPE_ALERT(R.string.favorite_type_alert_title, R.drawable.favorite_type_alert, R.string.favorite_type_alert_empty),
    FAVORITE_TYPE_BIKE(R.string.favorite_type_bike_title, R.drawable.favorite_type_bike, R.string.favorite_type_bike_empty),
    FAVORITE_TYPE_CITIZ(R.string.favorite_type_citiz_title, R.drawable.favorite_type_citiz, R.string.favorite_type_citiz_empty),
    FAVORITE_TYPE_PARKING(R.string.favorite_type_parking_title, R.drawable.favorite_type_parking, R.string.favorite_type_parking_empty),
    FAVORITE_JOURNEY(R.string.favorite_type_journey_title, R.drawable.favorite_type_journey, R.string.favorite_type_journey_empty)
}
