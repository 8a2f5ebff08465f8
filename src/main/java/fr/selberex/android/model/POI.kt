package fr.selberex.android.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A point of interest as stored in the "poi" table; typeString holds the POIType annotation.
 */
@Entity(tableName = "poi")
data class POI(
    @PrimaryKey
    val id: String,
    val name: String?,
    val city: String?,
    val lat: Double?,
    val lon: Double?,
    @ColumnInfo(name = "type")
    val typeString: String?,
    val description: String?,
    val subtype: String?
) {
    val type: POIType?
        get() = POIType.findByAnnotation(typeString ?: "")

    companion object {
        // Keyed by POIType annotation, the same icons as PointOfInterest.
        val poiDrawable: Map<String, Int>
            get() = PointOfInterest.markerIcons
        val poiDrawableClicked: Map<String, Int>
            get() = PointOfInterest.pinkMarkerIcons
    }
}
