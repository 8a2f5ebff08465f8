/*
 * Turns the tariff data passed to bind into the values a payment-success screen shows, and relays
 * its button events. Tariffs go into a replay-one shared flow, and each public flow maps that
 * latest tariff to a date, transaction number, price, product text or receipt. PDF and finish taps
 * are passed on as shared flows. The help toggle keeps its state in a plain field and mirrors it
 * into a StateFlow. Nothing emits until bind has been called with the screen's input flows.
 */
package fr.selberex.android.fragment.hce.payment.success

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import eu.zensarel.sdkticketing.types.functionexecution.LoadTariffReturnedData
import fr.selberex.android.extension.findProductByCode
import fr.selberex.android.extension.forwardTo
import fr.selberex.android.extension.launchInScope
import fr.selberex.android.extension.repairEncoding
import fr.selberex.android.extension.toReceipt
import fr.selberex.android.model.ProductReferential
import fr.selberex.android.model.ReferentialLocalizable
import fr.selberex.android.model.UserInfo
import fr.selberex.android.passeasy.domain.entities.Receipt
import fr.selberex.android.repository.authorisation_access.AuthorisationAccessRepositoryInterface
import fr.selberex.android.repository.hce.HceRepositoryInterface
import fr.selberex.android.repository.preferences.PreferencesRepositoryInterface
import fr.selberex.android.repository.productlocalization.ProductLocalizationRepositoryInterface
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import java.util.Date

@HiltViewModel
class PaymentStateHceSuccessViewModel @Inject constructor(
    private val authorisationAccessRepository: AuthorisationAccessRepositoryInterface,
    private val productLocalizationRepository: ProductLocalizationRepositoryInterface,
    private val preferencesRepository: PreferencesRepositoryInterface,
    private val hceRepository: HceRepositoryInterface
) : ViewModel() {
    /**
     * Replay of one lets a collector that subscribes after the tariff arrived still get it. Each
     * derived flow reruns its mapping separately for each collector.
     */
    private val tariffResults = MutableSharedFlow<LoadTariffReturnedData>(replay = 1)
    /**
     * With no replay and no buffer, a PDF result emitted while nothing collects is dropped.
     */
    private val pdfRequests = MutableSharedFlow<Boolean>()
    private val finishRequests = MutableSharedFlow<Unit>()
    /**
     * Source of truth for the toggle; the StateFlow starts from the same false value and is only
     * updated from bind.
     */
    private var helpExpanded: Boolean = false
    private val helpExpandedState = MutableStateFlow(helpExpanded)

    val sharedPDF: SharedFlow<Boolean> = pdfRequests.asSharedFlow()
    val sharedHelpExpanded: StateFlow<Boolean> = helpExpandedState.asStateFlow()
    val onFinish: SharedFlow<Unit> = finishRequests.asSharedFlow()

    val date: Flow<Date?> = tariffResults
        .map { it.purchasedTariff?.purchaseDate }

    val transaction: Flow<String?> = tariffResults
        .map { it.purchasedTariff?.transactionNumber }

    val userInfo: UserInfo? = preferencesRepository.userInfo

    /**
     * A discountedPrice of exactly 0.0 means no discount. For example, price 1250 with
     * discountedPrice 0.0 gives 12.5, and discountedPrice 900 gives 9.0.
     */
    val price: Flow<Double> = tariffResults
        .mapNotNull { it.purchasedTariff }
        .map { purchasedTariff ->
            val price = if (purchasedTariff.discountedPrice != 0.0)
                purchasedTariff.discountedPrice else purchasedTariff.price
            price / 100
        }

    /**
     * Matches by comparing code_product as a string with tariffId. Gives null when the repository
     * holds nothing or no product matches.
     */
    private val productReferential: Flow<ProductReferential?> = tariffResults.map { loadTariffReturnedData ->
        val allProductLocalization = productLocalizationRepository.all

        allProductLocalization?.products?.firstOrNull {
            it.code_product.toString() == loadTariffReturnedData.purchasedTariff?.tariffId
        }
    }

    val title: Flow<ReferentialLocalizable?> = productReferential.map { product -> product?.commercial_title }
    /**
     * These getters build a new flow chain on every read, so two reads run the lookup twice.
     * distinctUntilChanged skips repeated equal values.
     */
    val complement: Flow<ReferentialLocalizable?>
        get() = productReferential.map { product -> product?.complement }.distinctUntilChanged()
    val number: Flow<String>
        get() = productReferential.map { product ->
            product?.value.repairEncoding()
        }.distinctUntilChanged()
    val valueUnit: Flow<String>
        get() = productReferential.map { product ->
            product?.value_unit.repairEncoding()
        }.distinctUntilChanged()

    /**
     * Looks up the product by tariffId parsed with toInt, unlike productReferential's string
     * comparison. A tariffId that is not a number makes toInt throw.
     */
    val receipt: Flow<Receipt?> = tariffResults.map { loadTariffReturnedData ->
        val allProductLocalization = productLocalizationRepository.all

        val productLocalization = allProductLocalization?.findProductByCode(
            loadTariffReturnedData.purchasedTariff?.tariffId?.toInt()
        )

        // Suspends until applicationInformation emits once, so no receipt is produced before then.
        val applicationInformation = hceRepository.applicationInformation.first()

        loadTariffReturnedData.purchasedTariff?.let { purchasedTariff ->
            purchasedTariff.toReceipt(
                productLocalization = productLocalization,
                applicationInformation = applicationInformation,
                userInfo = preferencesRepository.userInfo,
                serialNumber = hceRepository.serialNumber
            )
        }
    }.distinctUntilChanged()

    fun bind(
        onTariff: Flow<LoadTariffReturnedData>,
        onPDF: Flow<Unit>,
        onClickExpand: Flow<Unit>,
        onEnd: Flow<Unit>
    ) {
        onTariff.forwardTo(tariffResults).launchInScope(viewModelScope)
        // The permission is read at the moment of each tap, not when bind runs.
        onPDF.map { authorisationAccessRepository.hasStoragePermission }
            .forwardTo(pdfRequests)
            .launchInScope(viewModelScope)
        // Flipping before emitting means each emit differs from the current StateFlow value, so
        // every tap reaches collectors.
        onClickExpand.onEach {
            helpExpanded = !helpExpanded
            helpExpandedState.emit(helpExpanded)
        }.launchInScope(viewModelScope)
        onEnd.forwardTo(finishRequests).launchInScope(viewModelScope)
    }
}
