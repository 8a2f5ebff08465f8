/*
 * Turns each ticketing product, possibly null, into a display title built from its commercial
 * title with the view model's tariff element name as the default, emitting an empty string when
 * resolution gives null.
 */
package fr.selberex.android.screen.distribution.hce.payment

import app.common.LocalizableText
import fr.selberex.android.datasource.room.entity.TicketingProduct
import kotlinx.coroutines.flow.FlowCollector
import app.text.format.tariffElementName

internal class TicketingProductTitleCollector(
    private val collector: FlowCollector<String>,
    private val viewModel: HCEPaymentViewModel
) : FlowCollector<TicketingProduct?> {
    override suspend fun emit(value: TicketingProduct?) {
        collector.emit(LocalizableText(
            sdkConstant = value?.commercial_title,
            default = viewModel.tariff.tariffElementName())
            .resolveText() ?: ""
        )
    }
}
