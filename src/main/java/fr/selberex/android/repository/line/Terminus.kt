package fr.selberex.android.repository.line

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Terminus(val cityName: String, val id: String, val name: String)
