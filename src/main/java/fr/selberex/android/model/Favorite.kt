package fr.selberex.android.model

/**
 * A schedule favourite of the older app, a row of its "favorite" table (columns lineId, code for
 * the stop point and direction for the destination).
 */
data class Favorite(
    val lineLongID: String,
    val stopPointId: String,
    val destinationID: String
)
