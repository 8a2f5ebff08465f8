/*
 * Wraps the Android version info and parses it from a raw JSON string.
 */
package fr.selberex.android.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

@JsonClass(generateAdapter = true)
@Keep
data class OSVersion(
        val android: AndroidVersion
        ) {

    companion object {

        /**
         * Each call builds a fresh Moshi with KotlinJsonAdapterFactory, so no adapter is reused
         * between calls. Malformed or incomplete JSON throws rather than returning null.
         */
        fun fromJson(json: String): OSVersion? {
            val moshi = Moshi.Builder()
                    .add(KotlinJsonAdapterFactory())
                    .build()
            val jsonAdapter: JsonAdapter<OSVersion> = moshi.adapter(OSVersion::class.java)
            return jsonAdapter.fromJson(json)
        }
    }
}
