package fr.selberex.android.screen.account.account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import fr.selberex.android.model.CO2
import fr.selberex.android.model.pieuvre.PieuvreError
import fr.selberex.android.repository.account.AccountRepositoryInterface
import fr.selberex.common.model.ApiResult
import fr.selberex.common.model.NetworkResult
import fr.selberex.android.model.federation.Federation
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.transformLatest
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
 * account saved and its club membership; else the cards' generic messages. The ticketing account's
 * record (its cards) is read while linked, for the cards screen ([fr.selberex.android.screen.account.cards.CardsViewModel]).
 */
@HiltViewModel
open class AccountViewModel @Inject constructor(
    val repository: AccountRepositoryInterface
) : ViewModel() {

    enum class FederatedState { ACCOUNT, NO_ACCOUNT, ERROR }

    /** The CO2 periods last received, oldest first. */
    var latestCo2Values: MutableList<CO2> = mutableListOf()
        private set

    fun setLatestCo2Values(values: MutableList<CO2>) {
        latestCo2Values = values
    }

    // Each read (the first, then each reload) forwards the account's federation again
    private val reads = MutableSharedFlow<ApiResult<*>>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
        .apply { tryEmit(ApiResult.Success(Unit)) }

    @Suppress("UNCHECKED_CAST")
    protected val federatedState = FederatedStateFlow(
        reads.transformLatest { AccountFlowTransform(this@AccountViewModel).transform(this, it) }.map { it as NetworkResult<Federation> }, this
    ).shareIn(viewModelScope, SharingStarted.Eagerly, 1)

    private val co2 = AccountViewModelBindCo2AccountFilter(federatedState).flatMapLatest { repository.co2() }
        .shareIn(viewModelScope, SharingStarted.Lazily, 1)

    private val clubeo = AccountViewModelBindClubeoAccountFilter(federatedState).flatMapLatest { repository.clubeo() }
        .shareIn(viewModelScope, SharingStarted.Lazily, 1)

    /** The ticketing account's record (cards, addresses, bank, rights) while a card is linked. */
    protected val ticketing = AccountViewModelBindTicketingAccountFilter(federatedState).flatMapLatest { repository.ticketing() }
        .shareIn(viewModelScope, SharingStarted.Lazily, 1)

    /** Reads the federation, and what hangs on it, again (a card linked meanwhile). */
    fun reload() {
        reads.tryEmit(ApiResult.Success(Unit))
    }

    // Without a linked ticketing account, the cards show their generic messages
    val co2State: StateFlow<Co2State> = merge(
        BindCo2LoadedMapFlow(AccountViewModelBindNoAccountFilter(federatedState)),
        Co2MapSelectionFlow(co2.mapNotNull { it.dataOrNull() }, this),
        BindCo2ErrorLoadedMapFlow(co2.filter { it !is ApiResult.Success })
    ).map { it as Co2State }.stateIn(viewModelScope, SharingStarted.Lazily, Co2State.Loaded)

    val clubeoState: StateFlow<ClubeoState> = merge(
        BindClubeoLoadedMapFlow(AccountViewModelBindClubeoNoAccountFilter(federatedState)),
        BindClubeoNameMapFlow(ClubeoIdFlow(clubeo.filterIsInstance<ApiResult.Success<*>>().map { it as ApiResult.Success<fr.selberex.android.model.federation.ClubeoData> })),
        BindClubeoFailureMapFlow(clubeo.mapNotNull { it.error as? PieuvreError })
    ).map { it as ClubeoState }.stateIn(viewModelScope, SharingStarted.Lazily, ClubeoState.Loaded)
}
