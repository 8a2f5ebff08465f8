/*
 * Fills a Saleable in place from two sources. applyItemWebApi copies the price, VAT rate,
 * identifiers and the item itself from the web API item. applyReferential adds localized texts and
 * the contract type from the referential data.
 */
package fr.selberex.android.passeasy.data.mappers

import eu.zensarel.rceandroidlibrary.shared.entities.products.ItemWebApi
import fr.selberex.android.extension.repairEncoding
import fr.selberex.android.model.ProductReferential
import fr.selberex.android.model.TypeReferential
import fr.selberex.android.passeasy.domain.entities.ContractType
import fr.selberex.android.passeasy.domain.entities.Saleable
import fr.selberex.android.passeasy.domain.entities.StringLocalizable

object SaleableMapper {
    fun applyItemWebApi(saleable: Saleable, itemWebApi: ItemWebApi) {
        saleable.setAmount(itemWebApi.amount)
        saleable.itemId = itemWebApi.id
        saleable.setVatRate(itemWebApi.vatRate)
        saleable.productCode = itemWebApi.productCode
        saleable.itemWebApi = itemWebApi
    }

    fun applyReferential(
        saleable: Saleable,
        referential: TypeReferential?,
        productReferential: ProductReferential?
    ) {
        // Nothing is set without a product referential, and the contract type also needs the type
        // referential; only the French long description and complement go through repairEncoding.
        productReferential?.let {
            saleable.descriptionLong = StringLocalizable(it.description_long.fr.repairEncoding(), it.description_long.es, it.description_long.en)
            saleable.salePriority = it.sale_priority
            saleable.complement = StringLocalizable(it.complement.fr.repairEncoding(), it.complement.es, it.complement.en)

            // Inside this block "it" is the type referential, shadowing the product one.
            referential?.let {
                saleable.contractType = ContractType(
                    it.code_type,
                    it.sale_type_priority,
                    StringLocalizable(it.title.fr, it.title.es, it.title.en)
                )
            }
        }
    }
}
