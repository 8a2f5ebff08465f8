package fr.selberex.android.model

import java.io.Serializable
import java.util.Date

data class TimeBounds(
    val dateTime: Date,
    val represents: String
) : Serializable
