package fr.selberex.android.datasource.room

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * mid is 0 until Room inserts the row and generates the key.
 */
@Entity
data class JourneyPlannerFavorite(
    @PrimaryKey(autoGenerate = true)
    var mid: Int = 0,
    val label: String,
    val data: String
) {

    override fun toString(): String {
        return "JourneyPlannerFavorite(mid = $mid, label = $label, data = $data)"
    }
}
