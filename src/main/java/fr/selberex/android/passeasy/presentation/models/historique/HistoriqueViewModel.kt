/*
 * Hilt view model that exposes the receipt history state as LiveData and sets it to the charging
 * state built from the session card.
 */
package fr.selberex.android.passeasy.presentation.models.historique

import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import eu.zensarel.rceandroidlibrary.RCE

import fr.selberex.android.passeasy.domain.repositories.SessionRepository

@HiltViewModel
class HistoriqueViewModel @Inject constructor(
    val sessionRepository: SessionRepository,
    val rce: RCE,
    @ApplicationContext val context: Context
) : ViewModel() {

    val historiqueState: MutableLiveData<HistoriqueState> = MutableLiveData()

    init {
        // With no session card the value is set to null, so observers get null rather than a
        // state.
        historiqueState.value = sessionRepository.card?.let { RceiptsChargingState(it) }
    }

    /**
     * Force reload des receipts.
     */
    fun refresh() {
        // Unlike init, this always emits a charging state, even when the session card is null.
        historiqueState.value = RceiptsChargingState(sessionRepository.card)
    }
}
