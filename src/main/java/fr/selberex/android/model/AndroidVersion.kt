package fr.selberex.android.model

import androidx.annotation.Keep

import jsonmodel.JsonModel

/**
 * Keep stops shrinking from renaming this class, which the adapter relies on by name.
 */
@JsonModel(generateAdapter = true)
@Keep
data class AndroidVersion(
    val os: Int,
    val appVersion: Int
)
