package fr.selberex.android.rest

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Message(val id: String, val text: String)
