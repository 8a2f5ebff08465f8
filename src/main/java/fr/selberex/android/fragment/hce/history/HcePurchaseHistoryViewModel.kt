/*
 * Turns the repository's purchase-history stream into a flat list of display cells, with a month
 * header cell before each month's purchases. Each history emission maps every purchased tariff to
 * a PurchaseHistoryCellVM, filled in with its matching localized product, the application
 * information, the stored user info and the serial number. It also exposes a close signal and runs
 * a given flow in viewModelScope, passed through takeUntil with that signal.
 */
package fr.selberex.android.fragment.hce.history

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import fr.selberex.android.extension.collectIn
import fr.selberex.android.extension.takeUntil
import fr.selberex.android.repository.hce.HceRepositoryInterface
import fr.selberex.android.repository.preferences.PreferencesRepositoryInterface
import fr.selberex.android.repository.productlocalization.ProductLocalizationRepositoryInterface
import fr.selberex.android.ui.CellVM
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

@HiltViewModel
class HcePurchaseHistoryViewModel @Inject constructor(
    private val hceRepository: HceRepositoryInterface,
    private val productLocalizationRepository: ProductLocalizationRepositoryInterface,
    private val preferencesRepository: PreferencesRepositoryInterface,
) : ViewModel() {

    /**
     * Created with no replay buffer, so a value emitted while nothing collects is not delivered to
     * later collectors.
     */
    private val closeFlow = MutableSharedFlow<Unit>()
    /**
     * Read-only view of closeFlow for outside observers.
     */
    val sharedClose = closeFlow.asSharedFlow()

    fun collectOnClose(onClose: Flow<Unit>) {
        onClose.takeUntil(closeFlow).collectIn(viewModelScope)
    }

    /**
     * Build the history Model
     */
    fun getCells(): Flow<List<CellVM>> {
        // The product is matched by comparing the string form of code_product with tariffId, so a
        // code_product of 42 matches the tariffId "42". It is null when the product list is null
        // or nothing matches. applicationInformation.first() suspends inside the map lambda once
        // per tariff.
        return hceRepository
            .getPurchaseHistory
            .map { purchaseHistoryReturnedData -> purchaseHistoryReturnedData.purchaseHistory }
            .map { purchasedTariffs ->
                purchasedTariffs
                    .map { purchasedTariff ->
                        PurchaseHistoryCellVM(
                            purchasedTariff = purchasedTariff,
                            productReferential = productLocalizationRepository.all.products
                                ?.firstOrNull() { product -> "${product.code_product}" == purchasedTariff.tariffId },
                            information = hceRepository.applicationInformation.first(),
                            userInfo = preferencesRepository.userInfo,
                            hceSupportNumber = hceRepository.serialNumber
                        )
                    }
                    .let { purchaseHistoryCellVMs ->
                        ArrayList<CellVM>().also { cellVMs ->
                            purchaseHistoryCellVMs
                                .groupBy { purchaseHistoryCellVM -> purchaseHistoryCellVM.month } // Group by Month
                                .forEach { (_, purchaseHistoryCellVMs) ->
                                    cellVMs.add(                                                    // Add Month
                                        element = MonthSectionCellVM(
                                            date = purchaseHistoryCellVMs.first().date
                                        )
                                    )
                                    // groupBy keeps months in order of first appearance and
                                    // purchases in their original order. Each group has at least
                                    // one element, so first() above has a date to read. An empty
                                    // history yields an empty list.
                                    cellVMs.addAll(                                          // Add Purchases
                                        elements = purchaseHistoryCellVMs
                                    )
                                }
                        }
                    }
            }
    }
}
