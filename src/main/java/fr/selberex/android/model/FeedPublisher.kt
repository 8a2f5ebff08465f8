/*
 * Holds four optional strings, url, id, license and name, each of which may be null.
 */
package fr.selberex.android.model

import androidx.annotation.Keep

import java.io.Serializable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class FeedPublisher(
        val url: String?,
        val id: String?,
        val license: String?,
        val name: String?
): Serializable
