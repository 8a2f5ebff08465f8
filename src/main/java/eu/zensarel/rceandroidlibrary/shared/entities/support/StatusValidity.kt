/*
 * Validity statuses Valid, Erasable, Repaid and Suspended; description is a var, but the Gson name
 * stays fixed by each annotation.
 */
package eu.zensarel.rceandroidlibrary.shared.entities.support

import com.google.gson.annotations.SerializedName

enum class StatusValidity (var description: String){
    @SerializedName("Valid")
    Valid("Valid"),
    @SerializedName("Erasable")
    Erasable("Erasable"),
    @SerializedName("Repaid")
    Repaid("Repaid"),
    @SerializedName("Suspended")
    Suspended("Suspended")
}
