/*
 * What was sold: tokens, travels, cash or an extended date; Gson names match each constant's
 * description.
 */
package eu.zensarel.rceandroidlibrary.shared.entities.support

import com.google.gson.annotations.SerializedName

enum class SoldType (var description: String){
    @SerializedName("Tokens")
    Tokens("Tokens"),
    @SerializedName("Travels")
    Travels("Travels"),
    @SerializedName("Cash")
    Cash("Cash"),
    @SerializedName("ExtendedDate")
    ExtendedDate("ExtendedDate")
}
