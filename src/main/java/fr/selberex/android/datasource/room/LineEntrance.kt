/*
 * Room entity for the ConnectionLineEntrance table, linking one entrance to one line. The pair of
 * ids forms the composite primary key, so each link is stored once.
 */
package fr.selberex.android.datasource.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import fr.selberex.android.model.LineType
import java.io.Serializable

@Entity(
    tableName = "ConnectionLineEntrance",
    primaryKeys = ["entrance_id", "line_id"]
)
class LineEntrance(
    @ColumnInfo(name = "entrance_id") val entranceId: String,
    @ColumnInfo(name = "line_id") val lineId: String
) : Serializable {
    /**
     * Derived from lineId and not stored: "TELEO" maps to cablecar, and every other id maps to
     * subway.
     */
    @Ignore
    val type = when (lineId) {
        "TELEO" -> LineType.cablecar
        else -> LineType.subway
    }

    /**
     * Equality and the hash use exactly the two key columns, so equal objects correspond to the
     * same table row.
     */
    override fun equals(other: Any?): Boolean {
        return other is LineEntrance && entranceId == other.entranceId && lineId == other.lineId
    }

    override fun hashCode(): Int {
        return entranceId.hashCode() * 31 + lineId.hashCode()
    }

    override fun toString(): String {
        return "LineEntrance(entranceId=$entranceId, lineId=$lineId)"
    }
}
