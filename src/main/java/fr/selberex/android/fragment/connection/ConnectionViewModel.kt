/*
 * Turns the connection screen's input flows into one-shot events that the screen collects: close,
 * go to sign-in, go to sign-up, and an alert toast. bind launches every pipeline in
 * viewModelScope, so they stop when the ViewModel is cleared. Sign-in and sign-up taps are routed
 * by networkRepository.isConnected(): offline taps become a no-internet toast, online taps become
 * navigation events. Each call to bind starts a new set of collectors.
 */
package fr.selberex.android.fragment.connection

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import fr.selberex.android.R
import fr.selberex.android.extension.emitTo
import fr.selberex.android.extension.isTrue
import fr.selberex.android.model.ToastFeedBackModel
import fr.selberex.android.repository.network.NetworkRepositoryInterface
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.launchIn

@HiltViewModel
class ConnectionViewModel @Inject constructor(
    private val networkRepository: NetworkRepositoryInterface
) : ViewModel() {

    /**
     * No replay and no buffer, so an event emitted while nothing collects is lost, and emit
     * suspends until the current collectors take it.
     */
    private val closeEvents = MutableSharedFlow<Unit>()
    private val goToSignInEvents = MutableSharedFlow<Unit>()
    private val alertMessageEvents = MutableSharedFlow<ToastFeedBackModel>()
    private val goToSignUpEvents = MutableSharedFlow<Unit>()
    val sharedClose: SharedFlow<Unit> = closeEvents.asSharedFlow()
    val sharedGoToSignIn: SharedFlow<Unit> = goToSignInEvents.asSharedFlow()
    val sharedGoToSignUp: SharedFlow<Unit> = goToSignUpEvents.asSharedFlow()
    val sharedAlertMessage: SharedFlow<ToastFeedBackModel> = alertMessageEvents.asSharedFlow()

    fun bind(
        onBack: Flow<Unit>,
        onSignIn: Flow<Unit>,
        onSignUp: Flow<Unit>,
        onDirectLogin: Flow<Boolean?>,
        onFromHomeActivity: Boolean?
    ) {
        // Back closes the screen in every case, with no connectivity check.
        onBack.onEach {
            closeEvents.emit(Unit)
        }.launchIn(viewModelScope)

        // Without a connection, sign in or sign up only shows an alert
        merge(onSignIn, onSignUp)
            .buffer()
            .filterNot { networkRepository.isConnected() }
            .map {
                ToastFeedBackModel(
                    messageRes = R.string.no_internet,
                    titleRes = R.string.passeasy_no_internet_title,
                )
            }.emitTo(alertMessageEvents)
            .launchIn(viewModelScope)

        // Each online tap first requests navigation and only then closes the screen when
        // onFromHomeActivity holds, so close never comes before the navigation event.
        onSignIn.filter { networkRepository.isConnected() }
            .onEach {
                goToSignInEvents.emit(it)
                if (onFromHomeActivity.isTrue()) closeEvents.emit(Unit)
            }.launchIn(viewModelScope)

        onSignUp.filter { networkRepository.isConnected() }
            .onEach {
                goToSignUpEvents.emit(it)
                if (onFromHomeActivity.isTrue()) closeEvents.emit(Unit)
            }.launchIn(viewModelScope)

        // Every value waits 50 ms before it is checked; a false or null value emits nothing,
        // because only true passes the == true test.
        onDirectLogin.onEach {
            delay(50)
            if (it == true) goToSignInEvents.emit(Unit)
        }.launchIn(viewModelScope)
    }
}
