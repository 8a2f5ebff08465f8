package fr.selberex.android.model

import androidx.annotation.Keep
import java.io.Serializable
import lc.c_2

/**
 * Wrapper of a disruption's object
 */
@c_2(generateAdapter = true)
@Keep
class Disruptions : Serializable
