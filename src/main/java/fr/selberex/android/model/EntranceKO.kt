package fr.selberex.android.model

import java.io.Serializable

import codegen.JsonModel

/**
 * Both properties are non-null, so the generated adapter rejects JSON that omits or nulls either.
 */
@JsonModel(generateAdapter = true)
data class EntranceKO(
        val entrances_ko: List<Int>,
        val expirationDate: String
): Serializable {
    companion object
}
