/*
 * Shows a device's purchase history as lists grouped by month, and lets the user open a purchase's
 * receipt as a PDF. Purchases for the current media's serial number are sorted newest first,
 * grouped by a month label, and mapped to an empty or filled view state. That state is shared as a
 * replayed flow.
 */
package fr.selberex.android.screen.distribution.rce.history

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.selberex.android.usecase.RCEUseCase
import pdfgeneration.PdfGenerator
import fr.selberex.android.datasource.room.entity.RCEPurchase
import fr.selberex.android.extension.collectIn
import fr.selberex.android.extension.formatDate
import java.util.Date
import analytics.AnalyticsRepository
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import screentracking.ScreenAware
import screentracking.ScreenEvents
import fr.selberex.android.repository.pdf.PDFRepository
import purchasehistory.PurchaseRepository

class RCEHistoryScreenViewModel(
    purchasesRepository: PurchaseRepository,
    private val pdfRepository: PDFRepository,
    private val analyticsRepository: AnalyticsRepository,
    rceUseCase: RCEUseCase
) : ViewModel(), ScreenAware {

    sealed class ViewState {
        data object Empty : ViewState()
        data class Idle(val result: Map<String, List<RCEPurchase>>) : ViewState()
    }

    override fun getScreenName(): String = "RceHistoScreen"
    override fun getAnalyticsName(): String = "RceHistoScreen"

    // Most recent purchases first
    class PurchaseDateComparator : Comparator<RCEPurchase> {
        /**
         * Comparing b to a instead of a to b reverses the order, so a larger (later) purchaseDate
         * sorts first.
         */
        override fun compare(a: RCEPurchase, b: RCEPurchase): Int =
            compareValues(b.purchaseDate, a.purchaseDate)
    }

    /**
     * The serial number is read through two nullable steps, with an empty-string fallback when
     * either is null.
     */
    private val purchases2 = purchasesRepository.getPurchases(rceUseCase.getMediaManager()?.mediaInfoWebApiDetails?.mediaSerialNumber ?: "")

    /**
     * Sorting before grouping matters: groupBy keeps each key's first-seen order, so month groups
     * come out newest first, and so do the entries inside each group.
     */
    private val purchases = purchases2
        .map { purchases ->
            purchases.sortedWith(PurchaseDateComparator())
        }.map { purchases ->
            purchases.groupBy {
                (Date(it.purchaseDate)).formatDate("MMMM yyyy").replaceFirstChar(Char::titlecase)
            }
        }

    /**
     * Eager sharing with replay 1 starts the flow at construction and gives late collectors the
     * latest state.
     */
    val uiState = purchases
        .map { result ->
            when {
                result.isEmpty() -> ViewState.Empty
                else -> ViewState.Idle(result)
            }
        }
        .shareIn(viewModelScope, SharingStarted.Eagerly, 1)

    fun downloadPdf(context: Context, purchase: RCEPurchase) {
        // The receipt is read only after the write flow emits, so the file exists before it is
        // opened.
        pdfRepository.writePdf(PdfGenerator().generate(purchase, context), purchase.receiptFileName)
            .onEach { pdfRepository.read(purchase.receiptFileName) }
            .collectIn(viewModelScope)
    }

    fun trackScreenView() {
        analyticsRepository.track(ScreenEvents.screenView(this))
    }
}
