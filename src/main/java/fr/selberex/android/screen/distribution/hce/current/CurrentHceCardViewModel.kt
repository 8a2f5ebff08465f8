/*
 * Builds the display state for one in-use tariff card and updates its countdown whenever onTimer
 * is called. uiState maps the constructor's tariff once into a State holding the matching product,
 * a validity label and a formatted first-validation date. It then combines that with timerTicks
 * and holds the result eagerly in viewModelScope, starting from an empty State. onTimer computes
 * the time left until the current state's expiry date and pushes a State copy carrying that
 * countdown into timerTicks. State works out its label resource, expiry, countdown text, progress
 * and title from its own fields.
 */
package fr.selberex.android.screen.distribution.hce.current

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import bh.TariffValidity

import eu.zensarel.sdkticketing.types.tariff.InUseTariff

import fr.selberex.android.R
import fr.selberex.android.datasource.room.entity.TicketingProduct
import fr.selberex.android.extension.combineWithTimerTicks
import fr.selberex.android.extension.mergeWithTimerTicks

import fr.selberex.android.extension.format

import app.text.format.TariffValidator
import fr.selberex.android.extension.isSubscription
import fr.selberex.android.extension.isTrue

import java.util.Date

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

import uf.TicketingRepository

import fr.selberex.android.repository.resources.ResourcesRepositoryInterface

class CurrentHceCardViewModel(
    private val inUseTariff: InUseTariff,
    private val ticketingRepository: TicketingRepository,
    private val resourcesRepository: ResourcesRepositoryInterface
) : ViewModel() {

    /**
     * This empty State is both the initial uiState value and the base that the tariff mapping
     * copies.
     */
    private val state = State()
    /**
     * Receives the countdown-updated State copies that onTimer builds.
     */
    private val timerTicks: MutableSharedFlow<State> = MutableSharedFlow()

    /**
     * flowOf emits the constructor's tariff only once, so this mapping runs a single time and
     * later updates arrive only through timerTicks.
     */
    val uiState = flowOf(inUseTariff)
        .map {
            val tariffElement = it.tariff
            val product =
                ticketingRepository.getProductByTariffId(tariffElement?.id)
            // isTrue turns a null result into false, so a missing tariff element takes the
            // non-subscription branch.
            val isSubscription = tariffElement?.isSubscription().isTrue()
            // Subscriptions show the end date to the day after the short validity label, while
            // other tariffs show the end time inside the until-date format.
            val subscriptionValidity =
                if (isSubscription) {
                    "${resourcesRepository.getString(R.string.validity_short_label)} " +
                            (it.validityEndDate?.run { format(this, "dd/MM/yyyy") })
                } else {
                    if (isSubscription.not()) {
                        String.format(
                            resourcesRepository.getString(R.string.until_date_label_format),
                            it.validityEndDate?.run { format(this, "HH:mm") })
                    } else {
                        null
                    }
                }
            val validationDate =
                it.firstValidationDate?.run {
                    // The date pattern itself is read from string resources.
                    format(this, resourcesRepository.getString(R.string.purchase_date_label_format))
                }
            state.copy(
                tariff = it,
                product = product,
                subscriptionValidity = subscriptionValidity,
                validationDate = validationDate
            )
        }
        .combineWithTimerTicks(timerTicks)
        .stateIn(viewModelScope, SharingStarted.Eagerly, state)

    /**
     * Each call launches its own one-shot flow. For example, with an expiry of 10:00:00 and a date
     * of 09:59:00, TariffValidity receives 60000 ms. With no expiry date, the current time stands
     * in for it.
     */
    fun onTimer(date: Date) {
        flowOf(date)
            .map { (uiState.value.expiryDate ?: Date()).time - it.time }
            .map { TariffValidity(it) }
            .map { uiState.value.copy(countDown = it) }
            .mergeWithTimerTicks(timerTicks)
            .launchIn(viewModelScope)
    }

    data class State(
        val tariff: InUseTariff? = null,
        val product: TicketingProduct? = null,
        val subscriptionValidity: String? = null,
        val validationDate: String? = null,
        val countDown: TariffValidity? = null
    ) {
        /**
         * This is computed once, when the State is constructed or copied.
         */
        val validityLabelResId =
            when {
                tariff?.tariff?.isSubscription().isTrue() -> R.string.subscription_validity
                (tariff?.tariff?.isSubscription().isTrue()).not() -> R.string.correspondence_authorized
                else -> R.string.empty
            }
        val expiryDate: Date?
            get() = tariff?.run {
                TariffValidator.expiryDate(this)
            }
        val countDownText: String?
            get() = if (countDown?.days == 0) {
                "< 1"
            } else {
                countDown?.days?.toString()
            }

        val progress: Float
            get() {
                // The remaining ratio is divided by the tariff's full validity ratio, measured
                // from the first validation date or from now if that date is missing. Each ratio
                // defaults to 1.0 when it is absent. For example, 0.25 / 0.5 gives 0.5.
                val currentRatio = countDown?.ratio ?: 1.0F
                var validityRatio = 1.0F
                tariff?.let { inUseTariff ->
                    val firstValidationDate = inUseTariff.firstValidationDate ?: Date()
                    TariffValidator.validity(inUseTariff, firstValidationDate)?.let { validity ->
                        validityRatio = validity.ratio
                    }
                }
                return currentRatio / validityRatio
            }
        val titleText: String
            get() {
                // The product's localized title is preferred, then the tariff name, and otherwise
                // an empty string.
                return product?.title?.string?.localizableString ?: tariff?.tariff?.name ?: ""
            }
    }

    interface CurrentHceCardViewModelFactory {
        fun create(inUseTariff: InUseTariff): CurrentHceCardViewModel
    }
}
