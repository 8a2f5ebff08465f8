package fr.selberex.android.model

/**
 * A favourite of the older app, kept in the "favorite" table: its label and its data as JSON.
 */
data class Favorite(
    val id: String,
    val label: String,
    val data: String
)
