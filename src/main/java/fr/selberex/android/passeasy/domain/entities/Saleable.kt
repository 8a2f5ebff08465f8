/*
 * Describes one item offered for sale, pairing optional product referential data with its web API
 * item, and keeps prices as integers that are scaled on read. Instances sort by salePriority in
 * ascending order.
 */
package fr.selberex.android.passeasy.domain.entities

import eu.zensarel.rceandroidlibrary.shared.entities.products.ItemWebApi
import fr.selberex.android.model.ProductReferential
import fr.selberex.android.model.ReferentialLocalizableFallback

class Saleable(product: ProductReferential?, itemWebApi : ItemWebApi) : Comparable<Saleable> {
    var itemId: Int? = null
    val label: ReferentialLocalizableFallback = ReferentialLocalizableFallback(product?.commercial_title, itemWebApi.title)

    var productCode: Int? = null
    var descriptionLong: StringLocalizable? = null
    var complement: StringLocalizable? = null
    var itemWebApi: ItemWebApi? = null
    private var amount: Int? = null
    private var vatRate:Double? = null
    var contractType: ContractType = ContractType(999, 999, StringLocalizable("Autres", "Otros", "Others"))
    var salePriority: Int = 999

    override fun compareTo(saleable: Saleable): Int {
        return if(saleable == null){
            0
        } else {
            // Lower values sort first, so the default of 999 places an item after any item with a
            // smaller priority.
            salePriority.compareTo(saleable.salePriority)
        }
    }

    fun setAmount(amount: Int?) {
        this.amount = amount
    }

    fun getAmount():Double? {
        // The amount is stored in hundredths, so 1250 reads as 12.5; a null amount stays null.
        return amount?.let{it/100.0}
    }

    fun setVatRate(vatRate:Double?){
        this.vatRate = vatRate
    }

    fun getVatRate():Double {
        // A non-null rate must be set before this call; 20.0 reads as 0.2.
        return vatRate!! / 100.0
    }

}
