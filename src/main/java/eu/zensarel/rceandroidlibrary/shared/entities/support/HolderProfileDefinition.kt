/*
 * Holds one holder profile as mapped by Gson, with its code, label, justified flag, and start and
 * expiry dates left as unparsed strings.
 */
package eu.zensarel.rceandroidlibrary.shared.entities.support

import com.google.gson.annotations.SerializedName

class HolderProfileDefinition(
        @SerializedName("code") var code: Int,
        @SerializedName("expirationDate") var expirationDate: String,
        @SerializedName("startValidityDate") var startValidityDate: String,
        @SerializedName("label") var label: String,
        @SerializedName("justified") var justified: Boolean
)
