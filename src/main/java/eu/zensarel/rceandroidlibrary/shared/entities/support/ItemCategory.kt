package eu.zensarel.rceandroidlibrary.shared.entities.support

import com.google.gson.annotations.SerializedName

enum class ItemCategory(var description: String) {
    @SerializedName("Loading")
    Loading("Loading"),
    @SerializedName("Recharge")
    Recharge("Recharge"),
    @SerializedName("Renewal")
    Renewal("Renewal"),
    @SerializedName("Undefined")
    Undefined("Undefined")
}
