package fr.selberex.android.model.federation

/**
 * The account's Clubeo (loyalty club) membership.
 */
data class ClubeoData(
    val id: Int?
)
