package fr.selberex.android.screen.account.cards

import androidx.lifecycle.viewModelScope
import app.ticketing.TicketingResult
import app.ui.profile.ProfileCardViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import fr.selberex.android.model.federation.TicketingContract
import fr.selberex.android.model.federation.TicketingHolder
import fr.selberex.android.model.federation.TicketingSupport
import fr.selberex.android.repository.account.AccountRepositoryInterface
import fr.selberex.android.repository.resources.ResourcesRepository
import fr.selberex.android.screen.account.account.AccountViewModel
import fr.selberex.android.screen.account.account.AccountViewModelBindAccountFilter
import fr.selberex.android.screen.account.account.AccountViewModelBindNoAccountFilter
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.stateIn

/**
 * My cards: the transport cards linked to the account (a page each, with its titles) and the
 * holder's rights, from the ticketing account's record that the account view model reads while a
 * card is linked.
 */
@HiltViewModel
class CardsViewModel @Inject constructor(
    repository: AccountRepositoryInterface,
    private val resources: ResourcesRepository
) : AccountViewModel(repository) {

    /** [linked] is null until the federation is read; [titles] has a list for each page. */
    data class State(
        val linked: Boolean? = null,
        val pages: List<ProfileCardViewModel> = emptyList(),
        val rights: List<TicketingHolder> = emptyList(),
        val titles: List<List<TicketingContract>?> = emptyList()
    )

    val uiState: StateFlow<State> = merge(
        AccountViewModelBindNoAccountFilter(federatedState).map { State(linked = false) },
        // Linked again (each resume reads the federation again): the pages shown stay until the record is read again
        AccountViewModelBindAccountFilter(federatedState).map { uiState.value.copy(linked = true) },
        ticketing.filterIsInstance<TicketingResult.TicketingSuccess>().map { record ->
            val supports = record.ticketing.filterIsInstance<TicketingSupport>()
            State(true, supports.map { ProfileCardViewModel(it, resources) }, record.status.filterIsInstance<TicketingHolder>(), supports.map { it.contracts.orEmpty() })
        }
    ).stateIn(viewModelScope, SharingStarted.Eagerly, State())

    fun onResume() = reload()
}

/** A disabled card is not valid. */
fun ProfileCardViewModel.isNotValid() = isDisabled

/** Tickets are bought for a valid Pastel card (a contactless card, topped up from the wallet). */
fun ProfileCardViewModel.canBuyTickets() = isPastelAvailable
