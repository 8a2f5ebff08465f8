package fr.selberex.android.fragment.favorite

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import fr.selberex.android.datasource.room.ScheduleFavorite
import fr.selberex.android.fragment.garnetia.ArrivalViewModel
import fr.selberex.android.model.JourneyPlannerModel
import fr.selberex.android.model.JourneyResult
import fr.selberex.android.model.Place
import fr.selberex.android.repository.alert.AlertRepositoryInterface
import fr.selberex.android.repository.bike.BikeStationRepositoryInterface
import fr.selberex.android.repository.elevatorWarnings.ElevatorWarningRepositoryInterface
import fr.selberex.android.repository.favorite.FavoriteRepositoryInterface
import fr.selberex.android.repository.infoTraffic.InfoTrafficRepositoryInterface
import fr.selberex.android.repository.journey.JourneyPlannerResponse
import fr.selberex.android.repository.journey.JourneyRepositoryInterface
import fr.selberex.android.repository.line.LineRepositoryInterface
import fr.selberex.android.repository.localisation.LocalisationRepositoryInterface
import fr.selberex.android.repository.message.MessagesRepositoryInterface
import fr.selberex.android.repository.parking.ParkingRepositoryInterface
import fr.selberex.android.repository.poi.POIRepositoryInterface
import fr.selberex.android.repository.settingTime.TimeSettingRepositoryInterface
import fr.selberex.android.repository.stop_point.StopPointRepositoryInterface
import fr.selberex.android.repository.stop_schedule.StopScheduleRepositoryInterface
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The favourites list: a header per type, then its entries (next departures with their live
 * passages, journeys).
 */
@HiltViewModel
class FavoriteViewModel @Inject constructor(
    private val favoriteRepository: FavoriteRepositoryInterface,
    private val infoTrafficRepository: InfoTrafficRepositoryInterface,
    private val settingTimeRepository: TimeSettingRepositoryInterface,
    private val stopPointRepository: StopPointRepositoryInterface,
    private val alertRepository: AlertRepositoryInterface,
    private val stopScheduleRepository: StopScheduleRepositoryInterface,
    private val parkingRepository: ParkingRepositoryInterface,
    private val bikeStationRepository: BikeStationRepositoryInterface,
    private val elevatorWarningRepository: ElevatorWarningRepositoryInterface,
    private val messagesRepository: MessagesRepositoryInterface,
    private val lineRepository: LineRepositoryInterface,
    private val poiRepository: POIRepositoryInterface,
    private val journeyRepository: JourneyRepositoryInterface,
    private val localisationRepository: LocalisationRepositoryInterface
) : ViewModel() {

    val favorites = MutableStateFlow<List<FavoriteCellViewModel>>(emptyList())

    // The bike stations (velooseFavorite) and park and rides (parkingFavorite) with their live places
    val bikes = MutableStateFlow<List<FavoriteCellViewModel>>(emptyList())
    val parkings = MutableStateFlow<List<FavoriteCellViewModel>>(emptyList())

    fun refresh() {
        viewModelScope.launch {
            val schedules = favoriteRepository.getSchedules().first().map {
                ScheduleFavoriteViewModel(it, it.toArrivalViewModel(infoTrafficRepository, settingTimeRepository, stopPointRepository,
                    stopScheduleRepository, alertRepository, favoriteRepository, elevatorWarningRepository, messagesRepository,
                    lineRepository, localisationRepository, null))
            }
            val journeys = favoriteRepository.getJourneyPlanners().first().map { it.createViewModel(favoriteRepository) }
            favorites.value = listOf(FavoriteHeaderViewModel(FavoriteTypeItem.FAVORITE_TYPE_NEXT_DEPARTURES, localisationRepository)) +
                schedules + FavoriteHeaderViewModel(FavoriteTypeItem.FAVORITE_JOURNEY) + journeys
            bikes.value = listOf(FavoriteHeaderViewModel(FavoriteTypeItem.FAVORITE_TYPE_BIKE, localisationRepository)) + favoriteRepository.getBikes().first()
                .mapNotNull { it.toBikeStationViewModel(favoriteRepository, bikeStationRepository, "", localisationRepository, poiRepository) }
            parkings.value = listOf(FavoriteHeaderViewModel(FavoriteTypeItem.FAVORITE_TYPE_PARKING, localisationRepository)) + favoriteRepository.getParkings().first()
                .mapNotNull { it.toParkingCellViewModel(favoriteRepository, parkingRepository, localisationRepository, poiRepository) }
        }
    }

    /** The map's place of a bike station or park and ride (its point of interest's code). */
    suspend fun place(code: String): Place? = poiRepository.getPOIByCode(code).first()?.let { Place(it) }

    /** The journeys of a journey favourite from now, null when none is found. */
    suspend fun journeys(planner: JourneyPlannerModel): JourneyResult? {
        planner.departureDate = java.util.Date()
        val response = journeyRepository.planJourney(planner).filterNot { it is JourneyPlannerResponse.Loading }.first()
        return (response as? JourneyPlannerResponse.Success)?.routePlanner
            ?.takeIf { !it.routePlannerResult?.journeys.isNullOrEmpty() }?.also { it.planner = planner }
    }
}

/** A next-departures favourite and its live passages (null when the stop has none for it). */
class ScheduleFavoriteViewModel(val favorite: ScheduleFavorite, val arrival: ArrivalViewModel?) : FavoriteCellViewModel {
    override val id: String
        get() = favorite.mid.toString()
}
