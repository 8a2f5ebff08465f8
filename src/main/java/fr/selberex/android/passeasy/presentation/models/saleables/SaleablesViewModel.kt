/*
 * Exposes the list state for the session card through LiveData. It starts with all saleables and
 * switches between the full view and the renewal view on request. A chosen saleable is passed
 * straight to the session repository.
 */
package fr.selberex.android.passeasy.presentation.models.saleables

import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.selberex.android.passeasy.domain.entities.Saleable
import fr.selberex.android.passeasy.domain.repositories.SessionRepository
import fr.selberex.android.repository.rce.RceRepositoryInterface
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class SaleablesViewModel @Inject constructor(
    val sessionRepository: SessionRepository,
    private val rceRepository: RceRepositoryInterface
) : ViewModel() {

    /**
     * This is null when there is no session card. In renewal mode it is also null when no renewal
     * contract is set.
     */
    val saleablesState = MutableLiveData<SaleablesState?>()

    init {
        val card = sessionRepository.card
        saleablesState.value = if (card != null) AllSaleablesState(card, card.saleables) else null
    }

    fun bind(onResume: Flow<Unit>) {
        // Each resume emission reads rceRepository.clearStatus. The collection runs as long as
        // viewModelScope, and each call to bind starts another one.
        onResume
            .onEach {
                rceRepository.clearStatus
            }
            .launchIn(viewModelScope)
    }

    fun selectSaleable(saleable: Saleable) {
        sessionRepository.addSaleable(saleable)
    }

    fun setRenewalMode(renewalMode: Boolean) {
        if (renewalMode) {
            val card = sessionRepository.card
            // saleableRenewal is only read when a card exists.
            val saleableRenewal = if (card != null) sessionRepository.saleableRenewal else null
            saleablesState.value =
                if (card != null && saleableRenewal != null)
                    RenewalSaleablesState(card, card.saleables, saleableRenewal)
                else
                    null
        } else {
            // Leaving renewal mode rebuilds the full list from the current session card.
            val card = sessionRepository.card
            saleablesState.value = if (card != null)
                AllSaleablesState(card, card.saleables)
            else
                null
        }
    }
}
