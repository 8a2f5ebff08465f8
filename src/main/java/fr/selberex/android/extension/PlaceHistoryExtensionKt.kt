package fr.selberex.android.extension

import com.google.android.gms.maps.model.LatLng

import fr.selberex.android.datasource.room.History
import fr.selberex.android.model.Place

/**
 * A null className or label is stored as an empty string, so a round trip through toPlace gives ""
 * rather than null.
 */
fun Place.toHistory(): History {
    return History(
        id,
        className ?: "",
        label ?: "",
        lat,
        lon
    )
}

fun History.toPlace(): Place {
    return Place(label, LatLng(lat, lon), id, className)
}
