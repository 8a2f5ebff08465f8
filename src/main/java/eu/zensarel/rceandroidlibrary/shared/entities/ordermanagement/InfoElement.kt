package eu.zensarel.rceandroidlibrary.shared.entities.ordermanagement

import com.google.gson.annotations.SerializedName

/**
 * Both fields are non-null Kotlin types, yet Gson can still leave them null when JSON omits them.
 */
data class InfoElement(
//    Object wich contains the result information
    @SerializedName("key")
    val key: String,

//    Object wich contains the result information
    @SerializedName("value")
    val value: String,
)
