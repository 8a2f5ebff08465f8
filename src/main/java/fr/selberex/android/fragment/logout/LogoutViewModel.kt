package fr.selberex.android.fragment.logout

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import fr.selberex.android.R
import fr.selberex.android.extension.emitTo
import fr.selberex.android.model.ToastFeedBackModel
import fr.selberex.android.repository.codechallenge.KeyCloackRepositoryInterface
import fr.selberex.android.repository.codechallenge.LogoutResponse
import fr.selberex.android.repository.hce.HceRepositoryInterface
import fr.selberex.android.repository.network.NetworkRepositoryInterface
import fr.selberex.android.repository.preferences.PreferencesRepositoryInterface
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * Logout confirmation: ends the Keycloak session, then forgets the tokens and the user; with the
 * phone card, the card is disabled first.
 */
@HiltViewModel
class LogoutViewModel @Inject constructor(
    private val keyCloackRepository: KeyCloackRepositoryInterface,
    private val networkRepository: NetworkRepositoryInterface,
    private val preferencesRepository: PreferencesRepositoryInterface,
    private val hceRepository: HceRepositoryInterface,
    @ApplicationContext context: Context
) : ViewModel() {

    private val backEvents = MutableSharedFlow<Unit>()
    private val logoutEvents = MutableSharedFlow<Unit>()
    private val errorEvents = MutableSharedFlow<ToastFeedBackModel>()

    val sharedBack = backEvents.asSharedFlow()
    val sharedLogout = logoutEvents.asSharedFlow()
    val sharedError = errorEvents.asSharedFlow()
    val sharedInformationMessage: Flow<String> =
        flowOf(context.getString(if (hceRepository.isHceEnabled()) R.string.logout_hce_confirm else R.string.logout_confirm))

    fun bindInputs(onBack: Flow<Unit>, onValidate: Flow<Unit>) {
        onBack.emitTo(backEvents).launchIn(viewModelScope)

        onValidate.filterNot { networkRepository.isConnected() }
            .map { ToastFeedBackModel(R.string.no_internet, R.drawable.ic_nok) }
            .emitTo(errorEvents)
            .launchIn(viewModelScope)

        onValidate.filter { networkRepository.isConnected() }
            .onEach { if (hceRepository.isHceEnabled()) hceRepository.setServiceEnabled(false).first() }
            .flatMapLatest { keyCloackRepository.logout(preferencesRepository.refreshTokenKeyCloack.orEmpty()) }
            .onEach {
                when (it) {
                    is LogoutResponse.Success -> {
                        preferencesRepository.tokenKeyCloack = null
                        preferencesRepository.refreshTokenKeyCloack = null
                        preferencesRepository.userInfo = null
                        logoutEvents.emit(Unit)
                    }
                    is LogoutResponse.Error -> errorEvents.emit(ToastFeedBackModel(R.string.profile_error_network_title, R.drawable.ic_nok))
                    is LogoutResponse.Loading -> Unit
                }
            }.launchIn(viewModelScope)
    }
}
