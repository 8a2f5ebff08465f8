/*
 * Two sales modes, VAD and CAD; the Gson names match each description string.
 */
package eu.zensarel.rceandroidlibrary.shared.entities.standard

import com.google.gson.annotations.SerializedName

enum class SalesMode(var description: String) {
    @SerializedName("VAD")
    VAD("VAD"),
    @SerializedName("CAD")
    CAD("CAD")
}
