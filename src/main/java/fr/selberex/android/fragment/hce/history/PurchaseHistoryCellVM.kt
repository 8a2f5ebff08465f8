/*
 * Wraps one purchased tariff as a history cell, exposing its date, name, month and a receipt built
 * from it.
 */
package fr.selberex.android.fragment.hce.history

import eu.zensarel.sdkticketing.types.functionexecution.ApplicationInformationReturnedData
import eu.zensarel.sdkticketing.types.tariff.PurchasedTariff
import fr.selberex.android.extension.toReceipt
import fr.selberex.android.model.ProductReferential
import fr.selberex.android.model.UserInfo
import fr.selberex.android.passeasy.domain.entities.Receipt
import fr.selberex.android.ui.CellVM
import java.util.Date

class PurchaseHistoryCellVM(
    private val purchasedTariff: PurchasedTariff,
    private val productReferential: ProductReferential?,
    private val information: ApplicationInformationReturnedData?,
    private val userInfo: UserInfo?,
    private val hceSupportNumber: String?
): CellVM {
    /**
     * Also the source of month, which getCells uses as the grouping key; a null date gives a null
     * month.
     */
    val date: Date?
        get() = purchasedTariff.purchaseDate
    val label: String?
        get() = purchasedTariff.name

    /**
     * Get month field as Int
     */
    val month: Int?
        get() = date?.month

    /**
     * Rebuilt through toReceipt on every read, with the nullable product, information, user and
     * support number passed through as given.
     */
    val receipt: Receipt
        get() = purchasedTariff.toReceipt(
            productReferential,
            information,
            userInfo,
            hceSupportNumber
        )
}
