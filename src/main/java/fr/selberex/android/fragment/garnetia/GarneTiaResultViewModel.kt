package fr.selberex.android.fragment.garnetia

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import fr.selberex.android.model.StopPoint
import fr.selberex.android.repository.alert.AlertRepositoryInterface
import fr.selberex.android.repository.elevatorWarnings.ElevatorWarningRepositoryInterface
import fr.selberex.android.repository.favorite.FavoriteRepositoryInterface
import fr.selberex.android.repository.line.LineRepositoryInterface
import fr.selberex.android.repository.localisation.LocalisationRepositoryInterface
import fr.selberex.android.repository.message.MessagesRepositoryInterface
import fr.selberex.android.repository.settingTime.TimeSettingRepositoryInterface
import fr.selberex.android.repository.stop_point.StopPointRepositoryInterface
import fr.selberex.android.repository.stop_schedule.StopScheduleRepositoryInterface
import fr.selberex.android.repository.stop_schedule.StopScheduleResponse
import fr.selberex.android.rest.StopAreaSch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import javax.inject.Inject

/**
 * Next departures of one stop (area, point or entrance), one row per line and direction.
 */
@HiltViewModel
open class GarneTiaResultViewModel @Inject constructor(
    val stopScheduleRepository: StopScheduleRepositoryInterface,
    val lineRepository: LineRepositoryInterface,
    val stopPointRepository: StopPointRepositoryInterface,
    val alertRepository: AlertRepositoryInterface,
    val favoriteRepository: FavoriteRepositoryInterface,
    val elevatorWarningRepository: ElevatorWarningRepositoryInterface,
    val messagesRepository: MessagesRepositoryInterface,
    val localisationRepository: LocalisationRepositoryInterface,
    val timeSettingRepository: TimeSettingRepositoryInterface,
) : ViewModel() {

    /** The departures of the stops, null on a request error. */
    fun arrivals(stopIds: List<String>): Flow<List<ArrivalViewModel>?> =
        stopScheduleRepository.observeStopSchedules(stopIds, true).filterNot { it is StopScheduleResponse.Loading }.map { response ->
            when (response) {
                is StopScheduleResponse.Success -> response.schedules.departures.stopAreas.flatMap { arrivals(it) }
                else -> null
            }
        }

    /** The rows of one stop area's schedules; a schedule whose line is unknown is left out. */
    suspend fun arrivals(stopArea: StopAreaSch): List<ArrivalViewModel> = stopArea.schedules.mapNotNull { schedule ->
        val line = lineRepository.getLineForSchedule(schedule).second ?: return@mapNotNull null
        val stopPoint = stopPointRepository.stopPointById(schedule.stop.id).firstOrNull()
            ?: StopPoint(schedule.stop.id, schedule.stop.name, lat = null, lon = null)
        ArrivalViewModel(
            schedule, line, stopPoint, false, alertRepository, favoriteRepository, elevatorWarningRepository,
            messagesRepository, timeSettingRepository.setToWaitingTime, line.rank, localisationRepository
        )
    }
}
