package fr.selberex.android.datasource.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A line of the traffic information, with flags for its current outages and messages.
 */
@Entity
data class LineEntity(
    @PrimaryKey
    val id: String,
    val number: String?,
    @ColumnInfo(name = "commercial_name")
    val commercialName: String,
    val network: String,
    val color: String,
    val textColor: String,
    val reservationMandatory: String,
    @ColumnInfo(name = "commercial_mode")
    val commercialMode: String,
    @ColumnInfo(name = "has_outages")
    @get:JvmName("hasOutages")
    val hasOutages: Boolean,
    @ColumnInfo(name = "has_messages")
    @get:JvmName("hasMessages")
    val hasMessages: Boolean,
) {
    var rank: Int = 0
}
