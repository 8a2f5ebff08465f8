/*
 * States of a period's end, valid, expiring or expired; Gson maps each one by the same text as its
 * description.
 */
package eu.zensarel.rceandroidlibrary.shared.entities.support

import com.google.gson.annotations.SerializedName

enum class EndPeriodState(var description: String) {
    @SerializedName("Valid")
    Valid("Valid"),
    @SerializedName("Expiring")
    Expiring("Expiring"),
    @SerializedName("Expired")
    Expired("Expired")
}
