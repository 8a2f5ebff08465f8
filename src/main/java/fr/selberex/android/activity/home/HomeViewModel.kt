package fr.selberex.android.activity.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.MapNavigationTarget
import dagger.hilt.android.lifecycle.HiltViewModel
import fr.selberex.android.R
import fr.selberex.android.model.Place
import fr.selberex.android.repository.hce.HceRepositoryInterface
import fr.selberex.android.ui.alert.AlertEvent
import home.HomeEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Shared by HomeActivity and the screens it hosts: navigation requests, the alert shown over the
 * screens, and the places picked for the journey form.
 */
@HiltViewModel
class HomeViewModel @Inject constructor(
    private val hceRepository: HceRepositoryInterface
) : ViewModel() {

    private val navigation = MutableSharedFlow<MapNavigationTarget>()
    private val backRequests = MutableSharedFlow<Unit>()
    private val alertState = MutableStateFlow<AlertEvent?>(null)

    /**
     * Last target meant for the map screen; read once by the map through HomeActivity.
     */
    private var mapNavigation: MapNavigationTarget? = null

    /** Places picked for the journey form; null clears the field. */
    val selectedDeparture = MutableStateFlow<Place?>(null)
    val selectedDestination = MutableStateFlow<Place?>(null)

    /** Targets the activity opens with its NavController. */
    val navigationEvents: Flow<MapNavigationTarget> = navigation.asSharedFlow()

    /** Back requests from screens without their own back handling. */
    val backEvents: Flow<Unit> = backRequests.asSharedFlow()

    /** Alert shown by the activity's dialog overlay; null when none. */
    val currentAlert: StateFlow<AlertEvent?> = alertState.asStateFlow()

    fun navigate(target: MapNavigationTarget) {
        setMapNavigation(target)
    }

    /**
     * Targets shown on the map screen are also kept until the map reads them.
     */
    fun setMapNavigation(target: MapNavigationTarget) {
        mapNavigation = target.takeIf { it.destinationId == R.id.map_fragment }
        viewModelScope.launch { navigation.emit(target) }
    }

    /**
     * Returns the pending map target and clears it, so it is handled once.
     */
    fun consumeMapNavigation(): MapNavigationTarget? = mapNavigation.also { mapNavigation = null }

    /**
     * The journey form was closed with nothing left to pop: the picked places are dropped and the
     * target is opened.
     */
    fun onJourneyFormDismiss(target: MapNavigationTarget) {
        selectedDeparture.value = null
        selectedDestination.value = null
        navigate(target)
    }

    fun onEvent(event: HomeEvent) {
        when (event) {
            is HomeEvent.MapNavigationTarget -> navigate(event.target)
        }
    }

    fun onBack() {
        viewModelScope.launch { backRequests.emit(Unit) }
    }

    fun showAlert(event: AlertEvent) {
        alertState.value = event
    }

    fun postAlert(event: AlertEvent) = showAlert(event)

    fun alert(event: AlertEvent) = showAlert(event)

    fun dismissAlert() {
        alertState.value = null
    }
}
