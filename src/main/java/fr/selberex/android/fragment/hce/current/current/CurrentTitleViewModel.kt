/*
 * Turns the in-use tariff reported by the HCE repository into countdown, end-soon, label and
 * total-duration flows for a current-title screen. bind starts one pipeline that keeps the latest
 * successful tariff and its product referential, and two that map each timer Date against dates
 * cached from that tariff. The timer pipelines read replay caches synchronously, so they emit
 * nothing until a tariff has arrived.
 */
package fr.selberex.android.fragment.hce.current.current

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import fr.selberex.android.R
import eu.zensarel.sdkticketing.types.tariff.InUseTariff
import fr.selberex.android.extension.attachTo
import fr.selberex.android.extension.findProductByCode
import fr.selberex.android.extension.getCountDownDuration
import fr.selberex.android.extension.getLastAuthorisedDate
import fr.selberex.android.extension.isSubscription
import fr.selberex.android.extension.isTrue
import fr.selberex.android.model.ProductReferential
import fr.selberex.android.repository.hce.HceRepository
import fr.selberex.android.repository.hce.HceRepositoryInterface
import fr.selberex.android.repository.productlocalization.ProductLocalizationRepositoryInterface
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.shareIn

@HiltViewModel
class CurrentTitleViewModel @Inject constructor(
    private val hceRepository: HceRepositoryInterface,
    private val productLocalizationRepository: ProductLocalizationRepositoryInterface
) : ViewModel() {

    /**
     * With no replay, ticks emitted while nothing collects are dropped.
     */
    private val tick = MutableSharedFlow<CountDownDuration>()

    private val endSoon = MutableSharedFlow<Boolean>()

    /**
     * A replay of one lets the total-duration pipeline read the latest tariff from replayCache on
     * every timer tick.
     */
    private val inUseTariffFlow = MutableSharedFlow<InUseTariff>(replay = 1)

    private val totalDurationFlow = MutableSharedFlow<Int>()

    private val referentialFlow = MutableSharedFlow<ProductReferential?>()

    val totalDuration = totalDurationFlow

    val sharedTick = tick.asSharedFlow()

    /**
     * Only true is ever emitted into endSoon, so each collector sees a single true rather than one
     * per tick.
     */
    val sharedEndSoon = endSoon
        .asSharedFlow()
        .distinctUntilChanged()

    /**
     * A null referential gives the correspondence label, the same as a non-subscription product.
     */
    val durationLabel: Flow<Int> = referentialFlow.map { referential ->
        if (referential?.isSubscription() == true) R.string.subscription_validity
        else R.string.correspondence_authorized
    }

    /**
     * When true the countdown targets getLastAuthorisedDate, otherwise validityEndDate.
     */
    var timerVisible: Boolean = false

    val lastAuthorisedDate = inUseTariffFlow
        .map {
            if (timerVisible) {
                it.getLastAuthorisedDate()
            } else {
                it.validityEndDate
            }
        }
        .shareIn(viewModelScope, SharingStarted.Eagerly, 1)

    val validationDate = inUseTariffFlow
        .map { it.firstValidationDate }
        .shareIn(viewModelScope, SharingStarted.Eagerly, 1)

    /**
     * Each call launches three new collectors in viewModelScope. The total-duration pipeline skips
     * ticks until both a validation date and a tariff are cached, then emits the seconds of
     * getCountDownDuration from that first validation date.
     */
    fun bind(timer: Flow<Date>) {
        // InUse tariff
        merge(hceRepository.inUseTariff, hceRepository.emulatedInUseTariff)
            .buffer()
            .onEach { Log.d("HCEDebug", "|--> VIEWMODEL CURRENT_TITLE inUseTariff ${it.executionCode}") }
            .filter { it.executionCode == HceRepository.ExecutionCode.SUCCESSFUL_OPERATION.value }
            .mapNotNull { it.inUseTariff }
            .onEach { inUseTariff ->
                val referential =
                    productLocalizationRepository.all?.findProductByCode(inUseTariff.tariff?.id?.toInt())
                referentialFlow.emit(referential)
                // Set before the tariff is passed on to attachTo, since the lastAuthorisedDate
                // mapping reads this flag for each tariff.
                timerVisible = referential?.isSubscription().isTrue().not()
            }
            .attachTo(inUseTariffFlow)
            .launchIn(viewModelScope)

        // Active timer
        timer.filter { lastAuthorisedDate.replayCache.firstOrNull() != null }.map {
            val date = lastAuthorisedDate.replayCache.firstOrNull() ?: Date()
            // Remaining milliseconds: a last date of 10:30:00 and a tick at 10:25:00 give 300000,
            // going negative once the date has passed.
            date.time - it.time
        }.map {
            CountDownDuration(it)
        }.onEach {
            tick.emit(it)
            if (it.endsSoon) {
                // No false is ever sent, so end-soon stays raised once reached.
                endSoon.emit(true)
            }
        }.launchIn(viewModelScope)

        // Total duration
        timer.mapNotNull { validationDate.replayCache.firstOrNull() }
            .mapNotNull { firstValidationDate ->
                inUseTariffFlow.replayCache.firstOrNull()
                    ?.getCountDownDuration(firstValidationDate)
            }.map { it.seconds }
            .attachTo(totalDurationFlow)
            .launchIn(viewModelScope)
    }
}
