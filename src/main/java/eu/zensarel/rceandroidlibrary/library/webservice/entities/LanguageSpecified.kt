package eu.zensarel.rceandroidlibrary.library.webservice.entities

import com.google.gson.annotations.SerializedName

enum class LanguageSpecified {
    @SerializedName("fre")
    fre
}
