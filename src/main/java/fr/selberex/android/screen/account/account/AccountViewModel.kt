package fr.selberex.android.screen.account.account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import fr.selberex.android.model.CO2
import fr.selberex.android.model.pieuvre.PieuvreError
import fr.selberex.android.repository.account.AccountRepositoryInterface
import fr.selberex.common.model.ApiResult
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn

/**
 * The account home's CO2 and club cards: with the ticketing account linked (federated), the CO2 the
 * account saved and its club membership; else the cards' generic messages.
 */
@HiltViewModel
class AccountViewModel @Inject constructor(
    val repository: AccountRepositoryInterface
) : ViewModel() {

    enum class FederatedState { ACCOUNT, NO_ACCOUNT, ERROR }

    /** The CO2 periods last received, oldest first. */
    var latestCo2Values: MutableList<CO2> = mutableListOf()
        private set

    fun setLatestCo2Values(values: MutableList<CO2>) {
        latestCo2Values = values
    }

    private val federatedState = FederatedStateFlow(repository.observeFederation(false), this)
        .shareIn(viewModelScope, SharingStarted.Eagerly, 1)

    private val co2 = AccountViewModelBindFilter3(federatedState).flatMapLatest { repository.co2() }
        .shareIn(viewModelScope, SharingStarted.Eagerly, 1)

    private val clubeo = AccountViewModelBindFilter7(federatedState).flatMapLatest { repository.clubeo() }
        .shareIn(viewModelScope, SharingStarted.Eagerly, 1)

    // Without a linked ticketing account, the cards show their generic messages
    val co2State: StateFlow<Co2State> = merge(
        BindMap6Flow(AccountViewModelBindFilter5(federatedState)),
        Co2MapSelectionFlow(co2.mapNotNull { it.dataOrNull() }, this),
        BindMap7Flow(co2.filter { it !is ApiResult.Success })
    ).map { it as Co2State }.stateIn(viewModelScope, SharingStarted.Eagerly, Co2State.Loaded)

    val clubeoState: StateFlow<ClubeoState> = merge(
        BindMap5Flow(AccountViewModelBindFilter6(federatedState)),
        BindMap8Flow(ClubeoIdFlow(clubeo.filterIsInstance<ApiResult.Success<*>>().map { it as ApiResult.Success<fr.selberex.android.model.federation.ClubeoData> })),
        BindMap9Flow(clubeo.mapNotNull { it.error as? PieuvreError })
    ).map { it as ClubeoState }.stateIn(viewModelScope, SharingStarted.Eagerly, ClubeoState.Loaded)
}
