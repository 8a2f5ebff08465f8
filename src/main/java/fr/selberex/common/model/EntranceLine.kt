package fr.selberex.common.model

import java.io.Serializable

/**
 * A line served by an entrance; abbreviation is the LineType abbreviation.
 */
data class EntranceLine(val id: String, val abbreviation: String?) : Serializable
