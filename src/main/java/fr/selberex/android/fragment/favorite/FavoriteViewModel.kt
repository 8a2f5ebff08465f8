package fr.selberex.android.fragment.favorite

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import fr.selberex.android.datasource.room.ScheduleFavorite
import fr.selberex.android.fragment.garnetia.ArrivalViewModel
import fr.selberex.android.repository.alert.AlertRepositoryInterface
import fr.selberex.android.repository.elevatorWarnings.ElevatorWarningRepositoryInterface
import fr.selberex.android.repository.favorite.FavoriteRepositoryInterface
import fr.selberex.android.repository.infoTraffic.InfoTrafficRepositoryInterface
import fr.selberex.android.repository.line.LineRepositoryInterface
import fr.selberex.android.repository.localisation.LocalisationRepositoryInterface
import fr.selberex.android.repository.message.MessagesRepositoryInterface
import fr.selberex.android.repository.settingTime.TimeSettingRepositoryInterface
import fr.selberex.android.repository.stop_point.StopPointRepositoryInterface
import fr.selberex.android.repository.stop_schedule.StopScheduleRepositoryInterface
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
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
    private val elevatorWarningRepository: ElevatorWarningRepositoryInterface,
    private val messagesRepository: MessagesRepositoryInterface,
    private val lineRepository: LineRepositoryInterface,
    private val localisationRepository: LocalisationRepositoryInterface
) : ViewModel() {

    val favorites = MutableStateFlow<List<FavoriteCellViewModel>>(emptyList())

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
        }
    }
}

/** A next-departures favourite and its live passages (null when the stop has none for it). */
class ScheduleFavoriteViewModel(val favorite: ScheduleFavorite, val arrival: ArrivalViewModel?) : FavoriteCellViewModel {
    override val id: String
        get() = favorite.mid.toString()
}
