package fr.selberex.android.model

import androidx.annotation.Keep
import java.io.Serializable
import java.util.Date

/**
 * CO2 saved by the account holder, as of date.
 */
@Keep
data class CO2(
    val date: Date,
    val co2_amount: Float
) : Serializable
