/*
 * Turns the values a map header is built from into ready-to-bind display values: flags for which
 * header mode applies, View visibility constants, and drawable and string resource ids. Nearly all
 * of them are computed once from the constructor arguments when the object is built, so a change
 * of input means building a new state, though the var fields can still be overwritten afterwards.
 * Only emptyPlaceLabel and lineViewModel are getters, re-evaluated on each read, and lineViewModel
 * hands the two repositories to a new LineWarningViewModel every time.
 */
package fr.selberex.android.fragment.app_bar

import android.view.View
import fr.selberex.android.R
import fr.selberex.android.fragment.map.MapState
import fr.selberex.android.model.BikeStation
import fr.selberex.android.model.JourneyX
import fr.selberex.android.model.Line
import fr.selberex.android.model.StopArea
import fr.selberex.android.repository.elevatorWarnings.ElevatorWarningRepositoryInterface
import fr.selberex.android.repository.message.MessagesRepositoryInterface
import fr.selberex.android.rest.Parking
import fr.selberex.android.ui.lineWarning.LineWarningViewModel
import java.util.Date

/**
 * This class design all view states by using a simple DTO.
 * According to construction values, it manages rules of preparing content for App Bar.
 * üéØ Its the state of App Bar üéØ
 */
class AppBarState(
    private val title: Any? = null,
    val lines: List<LineAdapter.LineViewHolderModel>? = null,
    val subTitle: Any? = null,
    val address: String? = null,
    private val isAccessible: Boolean = false,
    hasStaircase: Boolean = false,
    hasElevator: Boolean = false,
    hasEscalator: Boolean = false,
    hasNoElevatorIssue: Boolean = false,
    val parking: Parking? = null,
    val from: String? = null,
    val to: String? = null,
    val journeyDate: Date? = null,
    val journeys: List<JourneyX>? = null,
    private val isMarker: MarkerType? = null,
    val line: Line? = null,
    val destination: StopArea? = null,
    val mapState: MapState? = null,
    val parkingFavorite: Boolean? = null,
    val bikeStation: BikeStation? = null,
    val bikeFavorite: Boolean? = null,
    val alertFavorite: Boolean? = null,
    private val warningRepository: ElevatorWarningRepositoryInterface,
    private val messagesRepository: MessagesRepositoryInterface
) {

    /** The stop point is PMR compliant (its accessibility icon). */
    fun isPmrAvailable() = isAccessible

    /** The header's close button is offered: every header of the map can be closed. */
    fun isAccessible() = true

    /**
     * Since && binds tighter than ||, this reads as (from, to and journeyDate all set) or a
     * parking map, so a parking map with no journey data is still true.
     */
    val isJourneyOrParkingMap: Boolean = from != null && to != null && journeyDate != null || mapState == MapState.PARKING
    /**
     * Computed as the exact negation of isJourneyOrParkingMap, so the two conditions must be
     * changed together.
     */
    fun isNeitherJourneyNorParking(): Boolean {
        return !(from != null && to != null && journeyDate != null) && mapState != MapState.PARKING
    }

    var isJourneyVisible = from != null && to != null && journeyDate != null

    /**
     * Any value not listed, including null, counts as false.
     */
    val isMarkerNotPoi: Boolean = when (isMarker) {
        MarkerType.AREA -> true
        MarkerType.POINT -> true
        MarkerType.POI -> false
        MarkerType.ENTRANCE -> true
        else -> false
    }

    var elevatorVisibility = if (hasElevator) {
        View.VISIBLE
    } else {
        View.GONE
    }

    var escalatorVisibility = if (hasEscalator) {
        View.VISIBLE
    } else {
        View.GONE
    }

    var stairVisibility = if (hasStaircase) {
        View.VISIBLE
    } else {
        View.GONE
    }

    /**
     * The hasNoElevatorIssue flag only picks the icon; whether it shows at all is decided by
     * elevatorVisibility.
     */
    val elevatorRes = if (hasNoElevatorIssue) {
        R.drawable.access_elevator
    } else {
        R.drawable.access_no_elevator
    }

    /**
     * Shown for a POINT marker, or when there is no address and at least one of staircase,
     * elevator or accessibility holds; for example an AREA marker with an address and an elevator
     * stays GONE. Escalators never affect it.
     */
    var secondaryBarVisibility: Int =
        if (isMarker == MarkerType.POINT || address == null && (hasStaircase || hasElevator || isAccessible)) {
            View.VISIBLE
        } else {
            View.GONE
        }

    var accessibilityVisibility: Int = if (isMarker == MarkerType.POINT) {
        View.VISIBLE
    } else {
        View.GONE
    }

    /**
     * Accessibility wins over the entrance text, and an escalator alone falls through to the
     * not-compliant text.
     */
    var secondaryText: Int = if (isAccessible) {
        R.string.stop_point_handicapped_compliance_ok
    } else if (hasElevator || hasStaircase) {
        R.string.entrance_metro_access
    } else {
        R.string.stop_point_handicapped_compliance_ko
    }

    /**
     * Parking takes precedence over the bike station, and either one overrides the title passed
     * in.
     */
    var barTitle =
        if (parking != null) parking.name
        else if (bikeStation != null) bikeStation.name
        else title

    var parkingVisibility =
        if (parking != null || bikeStation != null)
            View.VISIBLE else View.GONE

    /**
     * Read on each access so it follows the parking's realtime reliability; with no parking it
     * gives parking_place.
     */
    val emptyPlaceLabel: Int
        get() = if (parking?.isRealtimeReliable() == true)
            R.string.parking_free else R.string.parking_place

    val lineViewModel: LineWarningViewModel?
        get() = line?.let { line ->
            LineWarningViewModel(
                line,
                warningRepository,
                messagesRepository
            )
        }

    val showDestination: Boolean = destination != null
}
