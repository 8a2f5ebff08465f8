package fr.selberex.android.fragment.garnetia

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import dagger.hilt.android.lifecycle.HiltViewModel
import fr.selberex.android.R
import fr.selberex.android.fragment.map.MapViewModel
import fr.selberex.android.model.Place
import fr.selberex.android.model.SelberexCameraUpdateLatLng
import fr.selberex.android.model.StopArea
import fr.selberex.android.repository.alert.AlertRepositoryInterface
import fr.selberex.android.repository.elevatorWarnings.ElevatorWarningRepositoryInterface
import fr.selberex.android.repository.favorite.FavoriteRepositoryInterface
import fr.selberex.android.repository.line.LineRepositoryInterface
import fr.selberex.android.repository.localisation.LocalisationRepositoryInterface
import fr.selberex.android.repository.message.MessagesRepositoryInterface
import fr.selberex.android.repository.settingTime.TimeSettingRepositoryInterface
import fr.selberex.android.repository.stop_area.StopAreaRepositoryInterface
import fr.selberex.android.repository.stop_point.StopPointRepositoryInterface
import fr.selberex.android.repository.stop_schedule.StopScheduleRepositoryInterface
import fr.selberex.android.repository.stop_schedule.StopScheduleResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

/**
 * Next departures near me: the three stop areas nearest to the user (or, without a position, to
 * the map's centre), each with its departures per line and direction.
 */
@HiltViewModel
class GarneTiaViewModel @Inject constructor(
    val stopAreaRepository: StopAreaRepositoryInterface,
    stopScheduleRepository: StopScheduleRepositoryInterface,
    lineRepository: LineRepositoryInterface,
    stopPointRepository: StopPointRepositoryInterface,
    alertRepository: AlertRepositoryInterface,
    favoriteRepository: FavoriteRepositoryInterface,
    elevatorWarningRepository: ElevatorWarningRepositoryInterface,
    messagesRepository: MessagesRepositoryInterface,
    localisationRepository: LocalisationRepositoryInterface,
    timeSettingRepository: TimeSettingRepositoryInterface,
) : GarneTiaResultViewModel(
    stopScheduleRepository, lineRepository, stopPointRepository, alertRepository, favoriteRepository,
    elevatorWarningRepository, messagesRepository, localisationRepository, timeSettingRepository
) {

    suspend fun position(): LatLng = runCatching { localisationRepository.lastKnewPosition.first() }.getOrNull()
        ?: (MapViewModel.lastCameraUpdate as? SelberexCameraUpdateLatLng)?.latLng
        ?: MapViewModel.CAPITOL_POSITION

    private fun distance(from: LatLng, area: StopArea) =
        FloatArray(1).also { Location.distanceBetween(from.latitude, from.longitude, area.lat ?: 0.0, area.lon ?: 0.0, it) }[0]

    /** The nearest stop areas with their departures; a stop without departures gets an error group. */
    fun nearStops(): Flow<List<StopAreaItemViewModel>> = flow {
        val position = position()
        val areas = stopAreaRepository.allStopArea.first().sortedBy { distance(position, it) }.take(3)
        stopScheduleRepository.observeStopSchedules(areas.map { it.id }, true).filterNot { it is StopScheduleResponse.Loading }.map { response ->
            areas.map { area ->
                val schedules = (response as? StopScheduleResponse.Success)?.schedules?.departures?.stopAreas?.firstOrNull { it.id == area.id }
                val arrivals = schedules?.let { arrivals(it) }.orEmpty()
                val place = Place(fr.selberex.common.model.StopArea(area.id, area.name, area.city, area.lat, area.lon))
                when {
                    response is StopScheduleResponse.Error -> StopAreaItemViewModel(DepartureEnum.Error(R.string.dbstate_error), emptyList(), place)
                    schedules == null || arrivals.isEmpty() -> StopAreaItemViewModel(DepartureEnum.Error(R.string.no_service), emptyList(), place)
                    else -> StopAreaItemViewModel(DepartureEnum.Success(schedules, distance(position, area)), arrivals + LastArrowViewModel(), place)
                }
            }
        }.collect { emit(it) }
    }
}
