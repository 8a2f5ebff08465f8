package fr.selberex.android.model

import androidx.annotation.Keep
import java.io.Serializable
import codegen.JsonModel

/**
 * Both fields are nullable, so a missing "id" or "name" yields null instead of failing.
 */
@JsonModel(generateAdapter = true)
@Keep
data class PoiTypeNavitia(
    val id: String?,
    val name: String?
) : Serializable
