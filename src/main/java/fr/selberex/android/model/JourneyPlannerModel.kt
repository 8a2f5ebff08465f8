/*
 * Holds a journey search (travel mode, preference, endpoints, allowed transport modes,
 * departure-or-arrival choice and date) and turns it into a JourneyPlanner request. The secondary
 * constructors seed the endpoints from a map marker or a position. Callers then change the public
 * vars and call toJourneyPlanner, which reads them at call time. It is Serializable and annotated
 * for Moshi code generation, which pairs it with JourneyPlannerModelJsonAdapter.
 */
package fr.selberex.android.model

import com.google.android.gms.maps.model.LatLng
import com.squareup.moshi.JsonClass
import fr.selberex.android.fragment.map.MarkerModel
import fr.selberex.android.utils.Utils
import fr.selberex.common.model.SelberexLatLng
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * departureDate defaults to the moment of construction, so a long-lived instance keeps that time
 * until it is reassigned.
 */
@JsonClass(generateAdapter = true)
class JourneyPlannerModel(

    var roadMode: RoadMode? = RoadMode.Walk,

    var preference: PreferenceMode = PreferenceMode.Fast,

    var departurePlace: Place? = null,


    var arrivalPlace: Place? = null,

    var journeyRepresent: JourneyRepresent = JourneyRepresent.DEPARTURE,

    var airportSelected: Boolean = true,

    var rollingStockList: List<RollingStockMode> = listOf(
        RollingStockMode.Subway,
        RollingStockMode.Shuttle,
        RollingStockMode.Bus,
        RollingStockMode.Tramway,
        RollingStockMode.TAD,
        RollingStockMode.Telepherique,
        RollingStockMode.Lineo
    ),
    var data_freshness:String? = "adapted_schedule",

    var departureDate: Date = Date()

) : Serializable {


    /**
     * Departure is the given position under the label, tagged UserPosition; arrival is the
     * marker's title and coordinates.
     */
    constructor(
        marker: MarkerModel,
        position: LatLng, label:String) : this(

        departurePlace = Place(
            label,
            SelberexLatLng(position.latitude, position.longitude),
            category = PlaceCategory.UserPosition
        ),
        arrivalPlace = Place(
            marker.title,
            SelberexLatLng(marker.latLng.latitude, marker.latLng.longitude)
        )
    )
    /**
     * Sets only the departure, with no label; arrival stays null.
     */
    constructor(departurePosition: LatLng, placeCategory: PlaceCategory) : this( departurePlace= Place(
        null,
        SelberexLatLng(departurePosition.latitude, departurePosition.longitude),
        category = placeCategory
    ))

    constructor(marker: MarkerModel) : this( arrivalPlace= Place(marker.title, SelberexLatLng(marker.latLng.latitude, marker.latLng.longitude)))

    /** Date format conversion */
    private fun formatDepartureDate(departureDate: Date): String {
        // A date at or before now is replaced by the current time, so a stale model still asks for
        // now; a future date is formatted to the minute.
        val calendar = Calendar.getInstance()

        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.FRENCH)

        calendar.time = departureDate
        return  if (calendar.time.compareTo(Date()) <= 0) sdf.format(Date()) else sdf.format(calendar.time)

    }

    /**
     * Joins the values with commas and no trailing comma: three modes give a,b,c, and an empty
     * list gives an empty string.
     */
    private fun checkListItem(list : List<RollingStockMode>): String {
        val columnValue = StringBuilder()
        val count = list.count()
        for (i in list.indices) {
            columnValue.append(list[i].value)
            if (i < count - 1) {
                columnValue.append(',')
            }
        }
        return columnValue.toString()
    }

    /**
     * Fills the datetime window on the given planner and returns that same instance. TYPE_0 starts
     * the window now as a departure, TYPE_1 starts it at the clamped departureDate and passes
     * label to Utils, TYPE_2 sets only the end from now, and other types change nothing.
     */
    private fun getCalInstance(journeyPlanner: JourneyPlanner, departureDate: Date, label: String, type: JourneyPlanner.JourneyType): JourneyPlanner {
        val calendar = Calendar.getInstance()
        //set current date time
        val currentDate = calendar.time

        //Default date format
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.FRENCH)

        when(type){

            JourneyPlanner.JourneyType.TYPE_0 -> {

                journeyPlanner.lastDepartureDatetime = Utils.lastDepartureDatetime("departure",currentDate )
                journeyPlanner.firstDepartureDatetime = sdf.format(currentDate)

            }
            JourneyPlanner.JourneyType.TYPE_1 -> {
                journeyPlanner.firstDepartureDatetime = formatDepartureDate(departureDate)
                journeyPlanner.lastDepartureDatetime = Utils.lastDepartureDatetime(label,departureDate )
            }
            JourneyPlanner.JourneyType.TYPE_2 -> {

                journeyPlanner.lastDepartureDatetime = Utils.lastDepartureDatetime("departure",currentDate )
            }
            else -> {}
        }
        return journeyPlanner
    }
    /**
     * True when both sides have a non-empty id, or when a side lacking an id is tagged
     * UserPosition and the other side has an id. A null endpoint, or two id-less UserPosition
     * sides, gives false.
     */
    val isUserLocated: Boolean
        get() {
            return if (!departurePlace?.id.isNullOrEmpty()) {
                if (!arrivalPlace?.id.isNullOrEmpty() ) {
                    true
                } else if (arrivalPlace?.category == PlaceCategory.UserPosition ) {
                    true
                } else false

            } else if (departurePlace?.category == PlaceCategory.UserPosition  ) {
                !arrivalPlace?.id.isNullOrEmpty()
            } else {
                false
            }
        }

    /**
     * A place with an id is sent by id; a place without one sends its longitude and latitude as
     * strings. The modes become a comma list, number and displayWording are fixed, and the window
     * is then filled as TYPE_1, which moves past dates up to now.
     */
    fun toJourneyPlanner(): JourneyPlanner {

        return JourneyPlanner(
            departurePlace?.id,
            arrivalPlace?.id,
            null,
            null,
            roadMode?.annotation,
            preference.value,
            forbiddenUris,
            if (departurePlace?.id == null) departurePlace?.id else null,
            if (arrivalPlace?.id == null) arrivalPlace?.id else null,
            if (departurePlace?.id == null) "${departurePlace?.longitude}" else null,
            if (departurePlace?.id == null) "${departurePlace?.latitude}" else null,
            if (arrivalPlace?.id == null) "${arrivalPlace?.longitude}" else null,
            if (arrivalPlace?.id == null) "${arrivalPlace?.latitude}" else null,
            journeyRepresent.value,
            checkListItem(rollingStockList),
            data_freshness,
            "1"

        ).apply {
            number = "4"
            displayWording = "1"
        }.let { it ->
            getCalInstance(it,departureDate,journeyRepresent.value,JourneyPlanner.JourneyType.TYPE_1)
        }
    }

    /**
     * An empty string forbids nothing; with airportSelected false, line:99 is excluded.
     */
    val forbiddenUris get() = if (airportSelected) "" else "line:99"

    /**
     * departureDate is left out of this text.
     */
    override fun toString(): String {
        return "JourneyPlannerModel(roadMode = $roadMode, preference = $preference, departurePlace = $departurePlace, arrivalPlace = $arrivalPlace, rollingStockList = $rollingStockList, journeyRepresent = $journeyRepresent, data_freshness = $data_freshness, airportSelected = $airportSelected)"
    }

    companion object
}
