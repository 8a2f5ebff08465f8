/*
 * Describes each screen the app can navigate to as a subclass that pairs a destination id with an
 * optional Bundle of arguments. Several subclasses share the same destination and differ only in
 * their type or in fields kept on the object. Those fields never reach the Bundle, so only code
 * holding the object can read them.
 */
package app.common

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.core.os.bundleOf
import fr.selberex.android.R
import fr.selberex.android.model.MessageTraffic
import fr.selberex.android.model.journey.JourneyPlannerModel
import fr.selberex.common.model.Entrance
import fr.selberex.common.model.StopArea
import fr.selberex.common.model.StopPoint

/**
 * Destinazioni di navigazione: l'id del fragment e, se presenti, i suoi argomenti.
 */
sealed class MapNavigationTarget(@IdRes val destinationId: Int, private val argumentsOrNull: Bundle? = null) {
    /**
     * A target built without a Bundle gets a new empty Bundle on every read, so values written
     * into it are lost. A target built with a Bundle returns that same instance each time.
     */
    val arguments: Bundle get() = argumentsOrNull ?: Bundle()

    class Information() : MapNavigationTarget(R.id.informationFragment)
    /**
     * Uses the same destination and the "notifData" key as Traffic, so both give identical
     * arguments for the same message.
     */
    class InformationMessage(val message: MessageTraffic) : MapNavigationTarget(R.id.informationFragment, Bundle().apply { putSerializable("notifData", message) })

    class Connection() : MapNavigationTarget(R.id.connectionFragment)

    class Schedule(val schedule: fr.selberex.common.model.Schedule) : MapNavigationTarget(R.id.scheduleFragment, Bundle().apply { putSerializable("schedule", schedule) })

    /**
     * Date is Serializable, so bundleOf stores it as a serializable entry under "journeyDate".
     */
    class JourneyDate(val journeyDate: java.util.Date) : MapNavigationTarget(R.id.tadFragment, bundleOf("journeyDate" to journeyDate))

    /**
     * Only fromJourney and line go into the Bundle; selectedPlace, next, autoSelect and
     * shouldToggleCarpoolFilter live on the object alone and never reach arguments.
     */
    class Map(
        val fromJourney: Boolean = false,
        val selectedPlace: fr.selberex.android.model.Place? = null,
        val line: fr.selberex.android.model.Line? = null,
        val next: MapNavigationTarget? = null,
        val autoSelect: Boolean = false,
        val shouldToggleCarpoolFilter: Boolean = false
    ) : MapNavigationTarget(R.id.map_fragment, Bundle().apply {
        putBoolean("fromJourney", fromJourney)
        // A null line still stores the "line" key, with a null value.
        putSerializable("line", line)
    })

    /**
     * When journeyPlanner is null, arguments falls back to an empty Bundle through the getter
     * above.
     */
    class JourneyForm(val journeyPlanner: JourneyPlannerModel?) : MapNavigationTarget(R.id.journeyFormFragment, journeyPlanner?.getToBundle())

    /**
     * The constructor parameters are not properties, so the values exist only in the Bundle. The
     * keys and destination match StopTarget, which also exposes them as fields.
     */
    class GarneTiaResult(area: StopArea?, entrance: Entrance?, point: StopPoint?) : MapNavigationTarget(R.id.garneTiaResultFragment, Bundle().apply {
        putSerializable("stopArea", area)
        putSerializable("entrance", entrance)
        putSerializable("stopPoint", point)
    })

    /**
     * Neither ShowMap nor Navigate passes a Bundle, so place, openFavorites and alertRequested are
     * readable only through a type check on the object.
     */
    class ShowMap(val place: fr.selberex.android.model.Place? = null, val openFavorites: Boolean = false) : MapNavigationTarget(R.id.map_fragment)
    class Navigate(val place: fr.selberex.android.model.Place? = null, val alertRequested: Boolean = false) : MapNavigationTarget(R.id.map_fragment)
    /**
     * Default, Reset, Other and Services all target the map with empty arguments, so only their
     * class tells them apart. They are plain classes, so two Default() instances are not equal.
     */
    class Default() : MapNavigationTarget(R.id.map_fragment)
    class Reset() : MapNavigationTarget(R.id.map_fragment)
    class Other() : MapNavigationTarget(R.id.map_fragment)
    class Services() : MapNavigationTarget(R.id.map_fragment)
    class Traffic(val trafficInfo: MessageTraffic) : MapNavigationTarget(R.id.informationFragment, Bundle().apply { putSerializable("notifData", trafficInfo) })

    class StopTarget(val stopArea: StopArea?, val entrance: Entrance?, val stopPoint: StopPoint?) : MapNavigationTarget(R.id.garneTiaResultFragment, Bundle().apply {
        putSerializable("stopArea", stopArea)
        putSerializable("entrance", entrance)
        putSerializable("stopPoint", stopPoint)
    })

    /**
     * Only selectedLine goes into the Bundle; the arguments held by stopTarget are not merged in.
     */
    class LineTarget(val selectedLine: fr.selberex.android.model.Line, val stopTarget: StopTarget) : MapNavigationTarget(R.id.map_fragment, Bundle().apply {
        putSerializable("line", selectedLine)
    })

    class Carpool() : MapNavigationTarget(R.id.carpoolFragment)
    class Search() : MapNavigationTarget(R.id.searchFragment)
    class Loading() : MapNavigationTarget(R.id.preHomeFragment)
    class BikeScreen() : MapNavigationTarget(R.id.bikeScreenFragment)
    class CitizScreen() : MapNavigationTarget(R.id.citizScreenFragment)
    class Tutorial() : MapNavigationTarget(R.id.tutorialFragment)
    class SignIn(val redirectToBuyTickets: Boolean = false) : MapNavigationTarget(R.id.signInFragment, bundleOf("redirectToBuyTickets" to redirectToBuyTickets))
    class Settings() : MapNavigationTarget(R.id.settingsFragment)
    class NearStops() : MapNavigationTarget(R.id.garneTiaFragment)
    /**
     * fromMap is always true here, whatever the value of line.
     */
    class TrafficInfo(val line: fr.selberex.android.model.Line? = null) : MapNavigationTarget(R.id.trafficInfoFragment, Bundle().apply {
        putSerializable("line", line)
        putBoolean("fromMap", true)
    })
    class Unset() : MapNavigationTarget(R.id.accessSubwayFragment, bundleOf("fromMap" to true))
    class OldFavorite() : MapNavigationTarget(R.id.oldFavoriteFragment, bundleOf("fromMap" to true))
    class Favorites() : MapNavigationTarget(R.id.favoriteFragment)
    class TrafficParking() : MapNavigationTarget(R.id.traffic_parking_ride)
    class LinesMapping() : MapNavigationTarget(R.id.linesMapping)
    class Account() : MapNavigationTarget(R.id.accountFragment)
    /**
     * As a data object, Wallet is a single shared instance that compares equal by type. The other
     * targets without fields create a new instance on each call.
     */
    data object Wallet : MapNavigationTarget(R.id.walletFragment)
}
