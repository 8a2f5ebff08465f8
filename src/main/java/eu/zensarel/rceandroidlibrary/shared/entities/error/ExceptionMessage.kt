/*
 * Pairs a numeric response code with a label, both mapped by Gson to capitalized JSON keys.
 */
package eu.zensarel.rceandroidlibrary.shared.entities.error

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ExceptionMessage(
    @Expose
    @SerializedName("ResponseCode")
    var ResponseCode: Int,

    @Expose
    @SerializedName("ResponseLabel")
    var ResponseLabel: String = "",
)
