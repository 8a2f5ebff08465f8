/*
 * Tells whether something is to be displayed or to be input; Gson uses each constant's own name.
 */
package eu.zensarel.rceandroidlibrary.shared.entities.products

import com.google.gson.annotations.SerializedName

enum class Action(var description: String) {
    @SerializedName("ToDisplay")
    ToDisplay("ToDisplay"),
    @SerializedName("ToInput")
    ToInput("ToInput")
}
