package fr.selberex.android.model

import androidx.annotation.Keep
import java.io.Serializable
import com.squareup.moshi.JsonClass

/**
 * Wrapper of distances per mode, with their total
 */
@JsonClass(generateAdapter = true)
@Keep
data class Distances(
    val taxi: Long?,
    val car: Long?,
    val walking: Long?,
    val bike: Long?,
    val ridesharing: Long?,
    val total: Long? = null,
) : Serializable
