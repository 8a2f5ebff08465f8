/*
 * Room entity storing one integer option per point of interest. Its id is kept in the poiId column
 * and is supplied by the caller rather than generated.
 */
package fr.selberex.android.datasource.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class POIOption(
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "poiId")
    val id: String,
    val option: Int
) {

    override fun toString(): String {
        return "POIOption(poiId = $id, option = $option)"
    }

}
