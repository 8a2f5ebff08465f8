/*
 * Maps places to and from Room history rows. A null className or label is stored as an empty
 * string, and the reverse mapping passes null as the last Place argument.
 */
package fr.selberex.android.extension


import fr.selberex.android.datasource.room.History
import fr.selberex.android.model.Place
import fr.selberex.common.model.SelberexLatLng

fun Place.toHistory(): History {
    return History(
        id,
        className ?: "",
        label ?: "",
        latitude,
        longitude
    )
}

fun History.toPlace(): Place {
    return Place(label, SelberexLatLng(lat, lon), id, className, null)
}
