package fr.selberex.android.model

import androidx.annotation.Keep
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * Image shown on the account screen, set by remote config.
 */
@Keep
data class AccountImage(
    val url: String
) {
    companion object {
        fun fromJson(json: String): AccountImage? =
            Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                .adapter(AccountImage::class.java)
                .fromJson(json)
    }
}
