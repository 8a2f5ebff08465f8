/*
 * Chooses which wallet card the screen shows and tracks a tariff in use. The initial State comes
 * from the saved displayed-card preference and is held in mutableState. createInUseTariffFlow
 * merges the HCE clearCards and lockCard results and, for a qualifying tariff, switches to the
 * Current card. The show methods change the card, some also saving it and toggling the RCE use
 * case. onTimer goes back to HCE once the held tariff validates. stateFlow combines both sources
 * for the UI.
 */
package fr.selberex.android.screen.distribution

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.selberex.android.usecase.RCEUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import eu.zensarel.sdkticketing.types.tariff.InUseTariff
import fr.selberex.android.extension.combineWithState
import fr.selberex.android.extension.updateStateIn
import fr.selberex.android.extension.withState
import fr.selberex.android.repository.hce.HceRepository
import fr.selberex.android.repository.hce.HceRepositoryApi
import java.util.Date
import analytics.AnalyticsRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flattenMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn
import tracking.ScreenAware
import tracking.screenView
import preferences.PreferencesRepository2
import fr.selberex.android.extension.isTrue
import util.validate

class WalletViewModel(
    private val rceUseCase: RCEUseCase,
    private val hceRepository: HceRepositoryApi,
    private val preferencesRepository: PreferencesRepository2,
    private val analyticsRepository: AnalyticsRepository

) : ViewModel(), ScreenAware {

    val state = State(preferencesRepository.getDisplayedCard())
    private val mutableState = MutableStateFlow(state)
    /**
     * Starts from the preference-based state and stops its upstream collection 5000 ms after the
     * last subscriber leaves.
     */
    val stateFlow = createInUseTariffFlow(state).combineWithState(mutableState)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), state)

    /**
     * Unlike the HCE and RCE variants, this neither saves the preference nor changes the RCE use
     * case.
     */
    fun showCurrentCard() {
        updateStateIn(mutableState, mutableState.value.copy(displayCard = DisplayedCard.Current), viewModelScope)
    }

    fun showHceCard() {
        preferencesRepository.saveDisplayedCard(DisplayedCard.HCE)
        rceUseCase.setEnabled(false)
        updateStateIn(mutableState, mutableState.value.copy(displayCard = DisplayedCard.HCE), viewModelScope)
    }

    fun showRceCard() {
        preferencesRepository.saveDisplayedCard(DisplayedCard.RCE)
        rceUseCase.setEnabled(true)
        updateStateIn(mutableState, mutableState.value.copy(displayCard = DisplayedCard.RCE), viewModelScope)
    }

    /**
     * Enables RCE but, like showCurrentCard, saves no preference.
     */
    fun showTutorialCard() {
        rceUseCase.setEnabled(true)
        updateStateIn(mutableState, mutableState.value.copy(displayCard = DisplayedCard.Tutorial), viewModelScope)
    }

    override fun getScreenName(): String = "WalletScreen"

    override fun getAnalyticsScreenName(): String = "WalletScreen"

    fun trackScreenView() {
        analyticsRepository.trackEvent(screenView(this))
    }

    private fun createInUseTariffFlow(state: State): Flow<State> {
        // Both repository flows are collected concurrently by flattenMerge, so their emissions may
        // interleave in either order.
        return flowOf(
            hceRepository.clearCards(),
            hceRepository.lockCard()
        )
            .flattenMerge()
            .filter { it.executionCode == HceRepository.ExecutionCode.SUCCESSFUL_OPERATION.code }
            .mapNotNull { it.inUseTariff }
            .filter {
                // A tariff is kept only while validation at the current time does not report it
                // valid and its tariff type is not -1.
                val tariffValidation = validate(it, Date())
                !isTrue(tariffValidation?.isValid) &&
                        it.tariff?.type != -1
            }
            .map {
                state.copy(
                    displayCard = DisplayedCard.Current,
                    inUseTariff = it
                )
            }
            .withState(mutableState)
    }

    /**
     * Each call launches a separate one-shot job. With no inUseTariff in stateFlow, or when
     * validation at the given date is not valid, nothing is emitted and the state stays unchanged.
     */
    fun onTimer(date: Date): Job = flowOf(date)
            .mapNotNull {
                stateFlow.value.inUseTariff
                    ?.let { tariff -> validate(tariff, it) }
            }
            .filter { it.isValid }
            .map {
                stateFlow.value.copy(
                    displayCard = DisplayedCard.HCE,
                    inUseTariff = null
                )
            }
            .withState(mutableState)
            .launchIn(viewModelScope)

    /**
     * Identifiers are stored through the preference and skip 2.
     */
    enum class DisplayedCard(val identifier: Int) {
        RCE(identifier = 0),
        HCE(identifier = 1),
        Tutorial(identifier = 3),
        Current(identifier = 4);

        companion object {
            fun fromIdentifier(identifier: Int): DisplayedCard {
                // Unknown identifiers fall back to RCE; for example, 2 yields RCE.
                return entries.find { it.identifier == identifier } ?: RCE
            }
        }
    }

    data class State(
        val displayCard: DisplayedCard,
        val inUseTariff: InUseTariff? = null
    ) {
        val hasInUseTariff: Boolean
            get() = inUseTariff != null
    }
}
