/*
 * Pairs an os number with an appVersion number, both read and written by a generated Moshi
 * adapter.
 */
package fr.selberex.android.model

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class AndroidVersion(
    val os: Int,
    val appVersion: Int
)
