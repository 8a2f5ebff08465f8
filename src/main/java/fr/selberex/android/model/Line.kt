package fr.selberex.android.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * A line of the network as stored in the "line" table; type holds the LineType abbreviation.
 */
@Entity(tableName = "line")
data class Line(
    @PrimaryKey
    val id: String,
    @ColumnInfo(name = "linecolor")
    val lineColor: String,
    @ColumnInfo(name = "lineforeground")
    val lineForeground: String,
    val type: String,
    val rank: Int?,
    val name: String
) : Serializable {

    constructor(id: String, lineColor: String, lineForeground: String, type: LineType, rank: Int?, name: String) :
            this(id, lineColor, lineForeground, type.abbreviation ?: "", rank, name)

    /**
     * A line of a journey section; the short name is the line id, as for traffic lines.
     */
    constructor(line: LineJourney) : this(
        line.shortName,
        line.bgXmlColor,
        line.fgXmlColor,
        LineType.fromCommercialMode(line.transportMode.commercialMode),
        -1,
        line.name
    )

    val number: String
        get() = id

    val lineType: LineType
        get() = LineType.fromAbbreviation(type)

    /**
     * Only subway and cable car lines have station entrances.
     */
    val hasEntrance: Boolean
        get() = isSubway() || isTeleo()

    fun isSubway(): Boolean = lineType == LineType.subway

    fun isTeleo(): Boolean = lineType == LineType.cablecar
}
