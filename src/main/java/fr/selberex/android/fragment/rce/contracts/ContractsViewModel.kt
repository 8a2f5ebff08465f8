/*
 * Exposes the session card's valid contracts as a replayed state stream and relays the screen's
 * FAQ and expand events. The init block reads the card once and emits an expanded or collapsed
 * state. Calling bind wires the screen's flows, and each expand event toggles the last replayed
 * state.
 */
package fr.selberex.android.fragment.rce.contracts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel

import fr.selberex.android.extension.emitTo
import fr.selberex.android.passeasy.domain.entities.Contract
import fr.selberex.android.passeasy.domain.repositories.SessionRepository
import fr.selberex.android.passeasy.presentation.models.contracts.ContractCollapseState
import fr.selberex.android.passeasy.presentation.models.contracts.ContractsExpandedState
import fr.selberex.android.passeasy.presentation.models.contracts.ContractsState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import javax.inject.Inject


@HiltViewModel
class ContractsViewModel @Inject constructor(
    val sessionRepository: SessionRepository
) : ViewModel() {
    private var expandable = true
    /**
     * Without replay, an FAQ event emitted while nothing collects sharedOpenFAQ is dropped.
     */
    private val faqEvents = MutableSharedFlow<Unit>()
    /**
     * Replay of one lets late collectors get the current state and keeps it in replayCache for
     * toggling.
     */
    private val contractsStateFlow = MutableSharedFlow<ContractsState>(replay = 1)

    val sharedOpenFAQ = faqEvents.asSharedFlow()
    val contractsState = contractsStateFlow.asSharedFlow()

    init {
        // Nothing is emitted when card is null, so collectors of contractsState then
        // receive no state at all.
        viewModelScope.launch {
            sessionRepository.card?.also { card ->
                val state = if (card.validContracts.size > 1 && expandable) {
                    ContractsExpandedState(card, card.validContracts)
                } else {
                    ContractCollapseState(card, card.validContracts)
                }

                contractsStateFlow.emit(state)
            }
        }
    }

    fun selectContract(contract: Contract) {
        sessionRepository.setSaleableRenewal(contract)
    }

    /**
     * Each call launches new collectors in viewModelScope, and an expand event arriving before the
     * first state is emitted is skipped.
     */
    fun bind(
        onFAQ: Flow<Unit>,
        onExpand: Flow<Unit>,
    ) {
        onFAQ
            .onEach { faqEvents.emit(it) }
            .launchIn(viewModelScope)

        // Each expand event derives a new state from the last replayed one
        onExpand
            .mapNotNull { contractsStateFlow.replayCache.lastOrNull() }
            .map { it.toggle() }
            .emitTo(contractsStateFlow)
            .launchIn(viewModelScope)
    }
}
