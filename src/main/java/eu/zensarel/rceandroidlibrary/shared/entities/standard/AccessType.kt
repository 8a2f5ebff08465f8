package eu.zensarel.rceandroidlibrary.shared.entities.standard

import com.google.gson.annotations.SerializedName

enum class AccessType(var description: String) {
    @SerializedName("mobile")
    mobile("mobile"),
}
