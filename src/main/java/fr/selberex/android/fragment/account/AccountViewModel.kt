/*
 * Turns the account screen's input flows into one-shot events for the view and keeps the signed-in
 * user's info current. Calling bind wires every input into viewModelScope; each call starts new
 * collectors, so calling it twice would emit every event twice. User info is shared eagerly: an
 * InvalidToken error refreshes the token and fetches the info again, while an invalid-grant
 * refresh failure clears the stored session and emits a disconnect. Button flows are forwarded to
 * their matching events, some only when the network is up, and saving a picture drives a progress
 * flag before the stored picture is republished.
 */
package fr.selberex.android.fragment.account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.selberex.android.extension.collectIn
import fr.selberex.android.extension.forwardTo
import fr.selberex.android.extension.hasCard
import fr.selberex.android.extension.isTrue
import fr.selberex.android.model.ProfilePicture
import fr.selberex.android.model.UserInfo
import fr.selberex.android.passeasy.presentation.models.read.ConnectivityStatus
import fr.selberex.common.model.NetworkError
import fr.selberex.android.repository.account.AccountRepositoryInterface
import fr.selberex.android.repository.account.ProfilePictureLoading
import fr.selberex.android.repository.codechallenge.KeyCloackRepositoryInterface
import fr.selberex.android.repository.codechallenge.TokenResponse
import fr.selberex.android.repository.codechallenge.UserInfoResponse
import fr.selberex.android.repository.hce.HceRepository
import fr.selberex.android.repository.hce.HceRepositoryInterface
import fr.selberex.android.repository.network.NetworkRepositoryInterface
import fr.selberex.android.repository.preferences.PreferencesRepositoryInterface
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn

class AccountViewModel(
    private val keyCloackRepository: KeyCloackRepositoryInterface,
    private val networkRepository: NetworkRepositoryInterface,
    private val preferencesRepository: PreferencesRepositoryInterface,
    private val hceRepository: HceRepositoryInterface,
    private val accountRepository: AccountRepositoryInterface
) : ViewModel() {

    private val closeEvents = MutableSharedFlow<Unit>()
    private val resetPasswordEvents = MutableSharedFlow<Unit>()
    /**
     * replay = 1 lets a collector that subscribes late, such as a recreated view, still get the
     * latest user. The other flows have no replay, so anything emitted while no one collects is
     * lost.
     */
    private val userInfoEvents = MutableSharedFlow<UserInfo>(replay = 1)
    private val changeMailEvents = MutableSharedFlow<Unit>()
    private val favoritesEvents = MutableSharedFlow<Unit>()
    private val manageAlertsEvents = MutableSharedFlow<Unit>()
    private val noNetworkEvents = MutableSharedFlow<Unit>()
    private val disconnectEvents = MutableSharedFlow<Unit>()
    private val logoutEvents = MutableSharedFlow<Unit>()
    private val editPictureEvents = MutableSharedFlow<Unit>()
    private val pictureLoadedEvents = MutableSharedFlow<ProfilePicture>()
    private val progressVisibleEvents = MutableSharedFlow<Boolean>()

    /**
     * The view only gets read-only views of these flows, so only this view model can emit.
     */
    val sharedClose = closeEvents.asSharedFlow()
    val sharedResetPassword = resetPasswordEvents.asSharedFlow()
    val sharedUser = userInfoEvents.asSharedFlow()
    val sharedChangeMail = changeMailEvents.asSharedFlow()
    val sharedFavorites = favoritesEvents.asSharedFlow()
    val sharedManageAlerts = manageAlertsEvents.asSharedFlow()
    val sharedNoNetwork = noNetworkEvents.asSharedFlow()
    val sharedDisconnect = disconnectEvents.asSharedFlow()
    val sharedLogout = logoutEvents.asSharedFlow()
    val sharedEditPicture = editPictureEvents.asSharedFlow()
    val sharedPictureLoaded = pictureLoadedEvents.asSharedFlow()
    val sharedProgressVisible = progressVisibleEvents.asSharedFlow()

    fun bind(
        onBack: Flow<Unit>,
        onChangeMail: Flow<Unit>,
        onResetPassword: Flow<Unit>,
        onChangePicture: Flow<Unit>,
        onPictureSave: Flow<String>,
        onFavorites: Flow<Unit>,
        onManageAlerts: Flow<Unit>,
        onLogout: Flow<Unit>
    ) {

        // Shared eagerly with one replayed value, so the user info is requested once and feeds the
        // three chains below instead of each collecting the repository on its own.
        val userInfoState = keyCloackRepository.userInfo.shareIn(viewModelScope, SharingStarted.Eagerly, 1)
        // Only an InvalidToken error starts a refresh. Successes and other errors produce nothing
        // here.
        val userInfoRefreshed = userInfoState.mapNotNull { it as? UserInfoResponse.Error }
            .filter { it.exception == NetworkError.InvalidToken }
            .flatMapMerge { keyCloackRepository.refreshToken }

        val refreshedSuccess = userInfoRefreshed.mapNotNull { it as? TokenResponse.Success }
            .onEach {
                // The new tokens are saved before flatMapLatest fetches user info again. A later
                // refresh success cancels a fetch that is still running.
                preferencesRepository.tokenKeyCloack = it.token.access_token
                preferencesRepository.refreshTokenKeyCloack = it.token.refresh_token
            }
            .flatMapLatest { keyCloackRepository.userInfo }

        // Every user info emission, success or error, also starts a refresh while isConnected() is
        // true at that moment. This path is separate from the InvalidToken path above.
        val refreshedOnConnected = userInfoState.filter { networkRepository.isConnected() }.flatMapMerge { keyCloackRepository.refreshToken }
        val refreshedError = refreshedOnConnected.mapNotNull { it as? TokenResponse.Error }
            .filter { it.error?.isInvalidGrant().isTrue() }
            // With an installed card, only go on once the HCE service could be enabled again
            .filter { !(hceRepository.hasInstalledCard.first()?.hasCard().isTrue()) || hceRepository.setServiceEnabled(true).first() == HceRepository.ExecutionCode.SUCCESSFUL_OPERATION }

        // The map lambda clears the tokens and cached user info, then yields Unit. That Unit is
        // forwarded to disconnectEvents.
        refreshedError
            .map {
                preferencesRepository.tokenKeyCloack = null
                preferencesRepository.userInfo = null
                preferencesRepository.refreshTokenKeyCloack = null
            }.forwardTo(disconnectEvents)
            .collectIn(viewModelScope)

        // Both the first fetch and any fetch after a refresh reach sharedUser, but only successes
        // do. Errors are handled by the chains above.
        merge(userInfoState, refreshedSuccess)
            .filterIsInstance<UserInfoResponse.Success>()
            .onEach { userInfoEvents.emit(it.userInfo) }
            .collectIn(viewModelScope)

        onBack.forwardTo(closeEvents).collectIn(viewModelScope)

        // Connectivity is checked on each click. A click emits either reset-password or
        // no-network, never both.
        onResetPassword.map { networkRepository.isConnected() }
            .onEach {
                if (it) resetPasswordEvents.emit(Unit) else noNetworkEvents.emit(Unit)
            }.collectIn(viewModelScope)

        // Reads the current connectivity value. Any status other than CONNECTED or DISCONNECTED
        // emits nothing, so the click is ignored.
        onChangeMail.map { networkRepository.connectionChange.value }
            .onEach {
                when (it) {
                    ConnectivityStatus.CONNECTED -> changeMailEvents.emit(Unit)
                    ConnectivityStatus.DISCONNECTED -> noNetworkEvents.emit(Unit)
                    else -> Unit
                }
            }.collectIn(viewModelScope)

        onFavorites.forwardTo(favoritesEvents).collectIn(viewModelScope)

        onManageAlerts.forwardTo(manageAlertsEvents).collectIn(viewModelScope)

        onLogout.forwardTo(logoutEvents).collectIn(viewModelScope)

        onChangePicture.forwardTo(editPictureEvents).collectIn(viewModelScope)

        // Because of flatMapLatest, a new save cancels the load of the previous image.
        val pictureLoading = onPictureSave.flatMapLatest { imageId -> accountRepository.loadPicture(imageId) }
        // Each Loading state shows progress as true and every other state as false. Only false
        // states go on to collect the stored picture, and each one restarts that collection.
        pictureLoading.map { it is ProfilePictureLoading.Loading }
            .forwardTo(progressVisibleEvents)
            .filterNot { it }
            .flatMapLatest { accountRepository.picture }
            .onEach { print(it) }
            .distinctUntilChanged()
            .forwardTo(pictureLoadedEvents)
            .collectIn(viewModelScope)

        // Publishes the stored picture whether or not a save happens, so the first picture appears
        // too. Both chains feed pictureLoadedEvents, so the same picture can arrive twice.
        accountRepository.picture
            .distinctUntilChanged()
            .forwardTo(pictureLoadedEvents)
            .collectIn(viewModelScope)

    }

}
