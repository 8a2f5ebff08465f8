package fr.selberex.android.model

import java.io.Serializable

data class Journey(
    val journey: JourneyX
) : Serializable
