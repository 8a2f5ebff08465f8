/*
 * Room entity linking a stop point id to a line id, one row per pair.
 */
package fr.selberex.android.model

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The composite primary key forbids storing the same stop point and line pair twice.
 */
@Entity(tableName = "stoppointlines", primaryKeys = ["idstoppoint", "idline"])
class StopLine {

    @ColumnInfo(name = "idstoppoint")
    val idStopPoint: String
    @ColumnInfo(name = "idline")
    val idLine: String

    constructor(idStopPoint: String, idLine: String) {
        this.idStopPoint = idStopPoint
        this.idLine = idLine
    }

    override fun toString(): String {
        return "IDStopPoint :" + idStopPoint + " IDLine :" + idLine
    }

}
