/*
 * Builds the display model for one tariff row. Each text field pairs a value from the optional
 * product referential with the matching tariff element value, with the referential value passed
 * first. The adapter reads these fields when it binds a tariff row. Every value is read once, at
 * construction.
 */
package fr.selberex.android.fragment.hce.buyTicketsHCE

import eu.zensarel.sdkticketing.types.tariff.Tariff
import fr.selberex.android.extension.repairEncoding
import fr.selberex.android.model.ProductReferential
import fr.selberex.android.model.ReferentialLocalizableFallback
import fr.selberex.android.ui.CellVM
import java.io.Serializable

class TariffCellVM(
    val tariff: Tariff,
    val productReferential: ProductReferential?
): CellVM, Serializable {
    val id: String? = tariff.tariffElement?.id
    /**
     * The title pairs the referential commercial title with the tariff element name; both can be
     * null.
     */
    val title: ReferentialLocalizableFallback = tariff.let { element ->
        ReferentialLocalizableFallback(
            productReferential?.commercial_title,
            element.tariffElement?.name
        )
    }
    val description: ReferentialLocalizableFallback = tariff.let { element ->
        ReferentialLocalizableFallback(
            productReferential?.description_long,
            element.tariffElement?.description
        )
    }
    /**
     * The complement has no tariff counterpart, so an empty string takes the second place; the
     * adapter hides the complement view when the resolved text is empty.
     */
    val complement: ReferentialLocalizableFallback = ReferentialLocalizableFallback(
        productReferential?.complement,
        ""
    )
    /**
     * The value is "" when there is no referential or no value_unit. The adapter searches this
     * text for "jour".
     */
    val valueUnit: String = productReferential?.value_unit?.repairEncoding() ?: ""
    val unit: String? = productReferential?.value
    /**
     * Null when there is no tariff element; the adapter then shows 0.00.
     */
    val price: Double? = tariff.let { element ->
        element.tariffElement?.price
    }
}
