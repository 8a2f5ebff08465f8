/*
 * Turns parking data from a repository into per-parking cell view models, an update-time label and
 * error toasts, and relays screen events as one-shot outputs. The screen hands its input flows to
 * bind, which runs a first refresh and starts collectors in viewModelScope. Each refresh shares
 * one repository flow among three collectors, for Success cells, update times and Error toasts.
 * All outputs are private MutableSharedFlows exposed read-only, so they carry events rather than
 * held state.
 */
package fr.selberex.android.fragment.parkingride

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import fr.selberex.android.R
import fr.selberex.android.extension.emitTo
import fr.selberex.android.model.Place
import fr.selberex.android.model.ToastFeedBackModel
import fr.selberex.android.repository.favorite.FavoriteRepositoryInterface
import fr.selberex.android.repository.localisation.LocalisationRepositoryInterface
import fr.selberex.android.repository.parking.ParkingRepositoryInterface
import fr.selberex.android.repository.parking.ParkingResponse
import fr.selberex.android.repository.poi.POIRepositoryInterface
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import java.text.SimpleDateFormat
import java.util.Locale

@HiltViewModel
class ParkingRideViewModel @Inject constructor(
    private val parkingRepository: ParkingRepositoryInterface,
    private val favoriteRepository: FavoriteRepositoryInterface,
    private val poiRepository: POIRepositoryInterface,
    private val localisationRepository: LocalisationRepositoryInterface,
) : ViewModel() {

    /**
     * Created with no replay or buffer, so a value emitted while nothing collects is dropped; the
     * screen must be collecting before events arrive.
     */
    private val _trafficVMs: MutableSharedFlow<List<ParkingCellViewModel>> = MutableSharedFlow()
    private val _updateAt: MutableSharedFlow<String> = MutableSharedFlow()
    private val _allPlaces: MutableSharedFlow<Unit> = MutableSharedFlow()
    private val _PMRPlaces: MutableSharedFlow<Unit> = MutableSharedFlow()
    private val _showAlert: MutableSharedFlow<ToastFeedBackModel> = MutableSharedFlow()
    private val _parkingSelected: MutableSharedFlow<Place> = MutableSharedFlow()

    val sharedTrafficVMs: SharedFlow<List<ParkingCellViewModel>> = _trafficVMs.asSharedFlow()
    val sharedAllPlaces: SharedFlow<Unit> = _allPlaces.asSharedFlow()
    val sharedPMRPlaces: SharedFlow<Unit> = _PMRPlaces.asSharedFlow()
    val sharedParkingSelected: SharedFlow<Place> = _parkingSelected.asSharedFlow()
    val showAlert: SharedFlow<ToastFeedBackModel> = _showAlert.asSharedFlow()
    val updateAt: SharedFlow<String> = _updateAt.asSharedFlow()

    private fun refreshParking() {
        // Eagerly with replay 1 starts the repository flow at once and keeps its latest response,
        // so the three collectors below, subscribing one after another, all see the same response
        // from one upstream collection.
        val parkingResponse: SharedFlow<ParkingResponse> = parkingRepository.refreshAllParking
            .shareIn(viewModelScope, SharingStarted.Eagerly, 1)

        // Each Success yields one full list holding one cell view model per parking entry, each
        // given the repositories it needs.
        parkingResponse.mapNotNull { it as? ParkingResponse.Success }
            .map { list ->
                list.parkingList.map { viewModel ->
                    ParkingCellViewModel(
                        favoriteRepository,
                        viewModel,
                        poiRepository,
                        localisationRepository
                    )
                }
            }
            .emitTo(_trafficVMs)
            .launchIn(viewModelScope)

        parkingResponse.mapNotNull { it as? ParkingResponse.Success }.map { parking ->
            //Date string
            val listIdDate: List<String> =
                parking.parkingList.mapNotNull { it.last_update }

            // Emits once per entry that has a last_update, in list order, so a collector keeping
            // the latest value ends on the last entry's time; a null parse result emits nothing.
            listIdDate.forEach { date ->
                val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                val dateParse = dateFormat.parse(date)
                dateParse?.let {
                    val mTime: String =
                        SimpleDateFormat("HH'h'mm", Locale.getDefault()).format(dateParse)
                    _updateAt.emit(mTime)
                }

            }
            listIdDate
        }
            .launchIn(viewModelScope)

        // Any Error response, whatever its cause, is shown as the no_internet toast.
        parkingResponse.mapNotNull { it as? ParkingResponse.Error }.map {
            ToastFeedBackModel(R.string.no_internet)
        }
            .emitTo(_showAlert)
            .launchIn(viewModelScope)
    }

    fun bind(
        onRefresh: Flow<Unit>,
        onAllFilterClick: Flow<Unit>,
        onPMRFilterClick: Flow<Unit>,
        onFavorite: Flow<Boolean>,
        onMapParking: Flow<String>,
    ) {

        // Loads once on bind, before any refresh event; each onRefresh value then calls
        // refreshParking again, which builds a new shared flow and new collectors.
        refreshParking()
        onRefresh.onEach {
            refreshParking()
        }.launchIn(viewModelScope)

        onAllFilterClick.onEach {
            _allPlaces.emit(Unit)
        }.launchIn(viewModelScope)

        onPMRFilterClick.onEach {
            _PMRPlaces.emit(Unit)
        }.launchIn(viewModelScope)

        onFavorite.onEach {
            if (it) {
                _showAlert.emit(ToastFeedBackModel(R.string.favorite_added, R.drawable.ic_ok))
            } else {
                _showAlert.emit(ToastFeedBackModel(R.string.favorite_deleted, R.drawable.ic_ok))
            }
        }.launchIn(viewModelScope)

        // mapLatest cancels a lookup still running when a new code arrives, so only the latest tap
        // yields a Place; first takes one value from the POI flow, and codes with no POI, which
        // give null, are dropped.
        onMapParking.mapLatest {
            poiRepository.getPOIByCode(it).first()
        }.filterNotNull()
                .map { Place(it) }
                .onEach { _parkingSelected.emit(it) }
                .launchIn(viewModelScope)
    }
}
