package fr.selberex.android.fragment.garnetia

import android.location.Location
import fr.selberex.android.datasource.room.ScheduleFavorite
import fr.selberex.android.model.Line
import fr.selberex.android.model.StopPoint
import fr.selberex.android.repository.alert.AlertRepositoryInterface
import fr.selberex.android.repository.elevatorWarnings.ElevatorWarningRepositoryInterface
import fr.selberex.android.repository.favorite.FavoriteRepositoryInterface
import fr.selberex.android.repository.localisation.LocalisationRepositoryInterface
import fr.selberex.android.repository.message.MessagesRepositoryInterface
import fr.selberex.android.rest.Schedule
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * One departure row: a schedule of a line at a stop point, with the repositories its cell reads.
 */
class ArrivalViewModel(
    val schedule: Schedule,
    val line: Line,
    val stopPoint: StopPoint,
    val isDelayed: Boolean,
    private val alertRepository: AlertRepositoryInterface,
    private val favoriteRepository: FavoriteRepositoryInterface,
    private val elevatorWarningRepository: ElevatorWarningRepositoryInterface,
    private val messagesRepository: MessagesRepositoryInterface,
    val waitingTimeIntervalBeforePopup: Boolean,
    val priority: Int?,
    private val localisationRepository: LocalisationRepositoryInterface,
) : ArrivalViewModelInterface {
    override val type: Int
        get() = ArrivalViewModelInterface.Type.Arrival.rawValue

    val stopId: String
        get() = stopPoint.id

    val stopPointName: String
        get() = stopPoint.name

    // Rank of the line in the line list; null when the line is not ranked.
    val rank: Int?
        get() = priority

    // Waiting times (true) or clock times (false); starts from the user's time setting.
    var displayTimeRelative: Boolean = waitingTimeIntervalBeforePopup

    // Next two passages, empty when the schedule has fewer journeys.
    val time1: String
        get() = schedule.journeys.getOrNull(0)?.formatWaitingTime(true, displayTimeRelative).orEmpty()

    val time2: String
        get() = schedule.journeys.getOrNull(1)?.formatWaitingTime(true, displayTimeRelative).orEmpty()

    // Metres from the last known position to the stop point; null while no position is known.
    val distance: Flow<Float?>
        get() = localisationRepository.lastKnewPosition.map { position ->
            val lat = stopPoint.lat
            val lon = stopPoint.lon
            if (position == null || lat == null || lon == null) null
            else FloatArray(1).also { Location.distanceBetween(position.latitude, position.longitude, lat, lon, it) }[0]
        }

    // Alerts of a line are stored as the basic favourite "line_<id>" (see AlertRepository).
    suspend fun isAlertActive(): Boolean = favoriteRepository.hasAlert("line_${line.id}").first()

    // The row's star: this line and direction at this stop point among the favourites; a tap adds or removes it (true when added)
    fun isFavorite(): Flow<Boolean> = favoriteRepository.isScheduleFavorite(schedule)

    fun toggleFavorite(): Flow<Boolean> = favoriteRepository.addScheduleFavorite(
        ScheduleFavorite(lineId = schedule.line.id, stopPointId = schedule.stop.id, destinationId = schedule.destination.id)
    )

    // The row's bell: the line's alerts on or off (true when on)
    fun toggleAlert(): Flow<Boolean> = alertRepository.observeLineAlerts(line.id)
}
