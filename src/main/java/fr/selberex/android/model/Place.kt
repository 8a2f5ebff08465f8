package fr.selberex.android.model

import com.google.gson.annotations.Expose
import fr.selberex.android.rest.PlaceRest
import fr.selberex.common.model.StopArea
import fr.selberex.common.model.StopAreaSch
import fr.selberex.common.model.StopPoint
import fr.selberex.common.model.SelberexLatLng
import fr.selberex.common.model.journey.OriginDestination
import java.io.Serializable

class Place(
    @Expose
    var label: String?,
    var latitude: Double,
    var longitude: Double,
    val category: PlaceCategory,
    @Expose
    val id: String,
    val className: String?,
    @Expose
    private val address: String?,
    @Expose
    private val cityName: String?,
    @Expose
    val poiType: POIType?
) : Serializable {

    /**
     * Convert user location place to OriginDestination.UserLocation
     * Convert Stop/POI to OriginDestination.Identifier
     */
    val originDestination =
        when (category) {
            // The user's position has no stable id, so it maps to UserLocation; every other
            // category is addressed by id, label and coordinates.
            PlaceCategory.UserPosition -> OriginDestination.UserLocation
            else -> OriginDestination.Identifier(id, label ?: "", latLng)
        }

    val latLng: SelberexLatLng
        get() = SelberexLatLng(latitude, longitude)

    /**
     * Backend x is longitude and y is latitude, so y goes first. A null typeCompressed becomes "",
     * which findByAnnotation does not match, so poiType is null.
     */
    constructor(place: PlaceRest) : this(
        place.label,
        place.y.toDouble(),
        place.x.toDouble(),
        PlaceCategory.getFromClassName(place.className),
        place.id,
        place.className,
        place.address,
        place.cityName,
        POIType.findByAnnotation(place.typeCompressed ?: "")
    )

    /**
     * create a place from Stop Area
     */
    constructor(stopArea: StopArea) : this(
        stopArea.name + " (" + stopArea.cityName + ")",
        stopArea.latitude ?: 0.0,
        stopArea.longitude ?: 0.0,
        PlaceCategory.Stop,
        stopArea.id,
        "",
        "",
        "",
        null
    ) {
    }

    /**
     * create a place from Stop Points
     */
    constructor(stopPoint: StopPoint) : this(
        stopPoint.name,
        stopPoint.latitude ?: 0.0,
        stopPoint.longitude ?: 0.0,
        PlaceCategory.Stop,
        stopPoint.name, // the name is used as id
        "",
        "",
        "",
        null
    ) {
    }

    /**
     * create a place from a StopAreaSch and the given coordinates
     */
    constructor(stopArea: StopAreaSch, lat: Double?, lon: Double?) : this(
        stopArea.name,
        lat ?: 0.0,
        lon ?: 0.0,
        PlaceCategory.Stop,
        stopArea.name,
        "",
        "",
        "",
        null
    ) {
    }

    /**
     * create a place from POI
     */
    constructor(poi: PointOfInterest) : this(
        poi.name,
        poi.latitude ?: 0.0,
        poi.longitude ?: 0.0,
        PlaceCategory.POI,
        poi.id,
        "",
        poi.address,
        "",
        poi.type
    ) {
    }

    /**
     * create a place from a stored POI
     */
    constructor(poi: POI) : this(poi.name, poi.lat ?: 0.0, poi.lon ?: 0.0, PlaceCategory.POI, poi.id, "", null, poi.city, poi.type)

    /**
     * create a place from a position
     */
    constructor(
        label: String?,
        position: SelberexLatLng,
        id: String? = null,
        category: PlaceCategory = PlaceCategory.Unknow
    ) : this(label, position.latitude, position.longitude , category,
        id ?: (position.longitude.toString() + ";" + position.latitude), "", "", "", null) {
    }

    /**
     * create a place from a position, a class name and a POI type
     */
    constructor(label: String?, position: SelberexLatLng, id: String?, className: String?, poiType: POIType?) : this(
        label, position.latitude, position.longitude,
        PlaceCategory.getFromClassName(className),
        id ?: (position.longitude.toString() + ";" + position.latitude), className ?: "", "","", poiType
    ){

    }

    /** A place without a name (a bare position) is not shown as a label. */
    fun isPrivate(): Boolean = label.isNullOrEmpty()

    /** A place with no position (an empty place) cannot be planned from or to. */
    fun isUnrecognized(): Boolean = latitude == 0.0 && longitude == 0.0

    /**
     * empty place
     */
    constructor() : this(null, 0.0, 0.0, PlaceCategory.Unknow, "", "", "", "", null)

    /**
     * A stop or point of interest whose id is not among the known ids no longer exists; other
     * places (addresses, towns, the user position) are never obsolete.
     */
    fun isObsolete(knownIds: List<String>): Boolean =
        (category == PlaceCategory.Stop || category == PlaceCategory.POI) && !knownIds.contains(id)

    /**
     * poiType and cityName are not compared; label is compared, so one id with two labels gives
     * two unequal places.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Place) return false

        if (category != other.category) return false
        if (className != other.className) return false
        if (id != other.id) return false
        if (label != other.label) return false
        if (latitude != other.latitude) return false
        if (address != other.address) return false

        return longitude == other.longitude
    }

    /**
     * Uses a subset of the fields equals compares (address is left out), so equal places still get
     * equal hash codes.
     */
    override fun hashCode(): Int {
        var result = label?.hashCode() ?: 0
        result = 31 * result + latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        result = 31 * result + category.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + (className?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return """
        id = $id
        latLng = $latLng
        label = $label
    """.trimIndent()
    }

    /**
     * Only stops and POIs qualify, and never one whose id is already in journeyLabels.
     */
    fun isAvailableFor(journeyLabels: List<String?>): Boolean {
        return !journeyLabels.contains(id)
                && (category == PlaceCategory.Stop || category == PlaceCategory.POI)
    }

    companion object
}
