/*
 * Describes one action a client may call: its link, HTTP method and text.
 */
package eu.zensarel.rceandroidlibrary.shared.entities.support

import com.google.gson.annotations.SerializedName

/**
 * As a data class, two actions are equal when href, method and description all match.
 */
data class RessourceActionsType(
    @SerializedName("href")
    var href: String,

    @SerializedName("method")
    var method: String,

    @SerializedName("description")
    var description: String,
)
