/*
 * Loaded history state that lays receipts out as one flat list in which each month header is
 * followed by that month's receipts, and it computes the header positions and the total item
 * count.
 */
package fr.selberex.android.passeasy.presentation.models.historique

import fr.selberex.android.passeasy.domain.entities.Card
import fr.selberex.android.passeasy.domain.entities.Receipt

import java.text.SimpleDateFormat
import java.util.Locale

class ReceiptsChargedState(override val card: Card?, val receipts: List<Receipt>) :
    HistoriqueState(card) {
    /**
     * Flat positions of the month headers, with the first header always at 0.
     */
    val monthItemIndex: MutableList<Int> = mutableListOf(0)
    var receiptsGrouped: List<ReceiptsGrouped>
    var count = receipts.size

    init {
        val formatMonth = SimpleDateFormat("MMMM yyyy", Locale.getDefault())
        val sortedRceipts = receipts.sorted()
        // groupBy keeps first-seen order, so groups follow the receipts' sort order, and keys are
        // lowercased month names in the default locale.
        receiptsGrouped = sortedRceipts.groupBy {
            formatMonth.format(it.purchaseDate).lowercase()
        }.map {
            ReceiptsGrouped(it.key, it.value)
        }.toList()
        if (receiptsGrouped.isNotEmpty()) {
            // Sizes 2, 3 and 1 give [0, 3, 7], and the last group adds no entry because no header
            // follows it.
            for (i in receiptsGrouped.indices) {
                if (i == 0) {
                    monthItemIndex.add(receiptsGrouped[i].receipts.size + 1)
                } else if (i < receiptsGrouped.size - 1) {
                    monthItemIndex.add(receiptsGrouped[i].receipts.size + monthItemIndex[i] + 1)
                }
            }
            // One header row is added per month, so 6 receipts in 3 months give a count of 9.
            count += receiptsGrouped.size
        }
    }
}
