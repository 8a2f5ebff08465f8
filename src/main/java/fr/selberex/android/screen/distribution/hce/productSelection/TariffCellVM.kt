/*
 * Wraps an SDK tariff and an optional referential product, and builds the strings the product list
 * and info dialog show. Each text pairs the referential value with the tariff's own value through
 * LocalizableText. All derived fields are computed once, when the object is built.
 */
package fr.selberex.android.screen.distribution.hce.productSelection

import eu.zensarel.sdkticketing.types.tariff.Tariff
import fr.selberex.android.datasource.room.entity.TicketingProduct
import listing.ProductListItem
import app.common.LocalizableText
import java.io.Serializable
import java.util.Locale

class TariffCellVM(
    val tariff: Tariff,
    private val productReferential: TicketingProduct?,
): Serializable, ProductListItem {
    val tariffId = tariff.tariffElement?.id
    val title = LocalizableText(
        remoteText = productReferential?.commercial_title,
        localText = tariff.tariffElement?.name
    )
    private val description = LocalizableText(
        remoteText = productReferential?.description_long,
        localText = tariff.tariffElement?.description
    )
    private val alert = LocalizableText(
        remoteText = productReferential?.alert,
        localText = tariff.tariffElement?.alerts
    )
    private val complement = LocalizableText(
        remoteText = productReferential?.complement,
        localText = ""
    )
    val value = productReferential?.value
    private val price = tariff.tariffElement?.price
    /**
     * The price is divided by 100 and formatted with two decimals, so 250 gives "2.50€", or
     * "2,50€" in a French default locale. A missing price shows as 0.00€.
     */
    val priceText = String.format(Locale.getDefault(), "%.2f€", (price ?: 0.0) / 100)
    /**
     * The alert is appended after blank lines only when it is non-empty. Otherwise the description
     * stands alone and may be null.
     */
    val fullDescription = if (alert.localizable?.value.isNullOrEmpty().not()) {
        String.format(
            Locale.getDefault(), "%s \n \n %s",
            description.localizable?.value,
            alert.localizable?.value
        )
    } else {
        description.localizable?.value
    }
    /**
     * Combines the resolved title and the price text, for example "Title, 2.50€".
     */
    val infoLabel = String.format(Locale.getDefault(), "%s, %s", title.resolveText(), priceText)
}
