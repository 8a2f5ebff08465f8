/*
 * Holds one product item as exchanged in JSON, with its sale condition, product, network, media,
 * amount and VAT rate fields, and converts it into an ItemInfoWebApi. Each property is bound to
 * its JSON key through SerializedName, and the conversion reads the current property values at
 * call time.
 */
package eu.zensarel.rceandroidlibrary.shared.entities.products

import com.google.gson.annotations.SerializedName

import eu.zensarel.rceandroidlibrary.shared.entities.support.ItemCategory
import eu.zensarel.rceandroidlibrary.shared.entities.support.MediaForm
import eu.zensarel.rceandroidlibrary.shared.entities.support.MediaType
import eu.zensarel.rceandroidlibrary.shared.entities.support.RessourceActionsType

/**
 * Only the two sale-condition fields and ressourceActions have defaults, so every other argument
 * must be given when the class is constructed from Kotlin code.
 */
class ItemWebApi(
    @SerializedName("salesConditionCode")
    var salesConditionCode: String? = null,
    @SerializedName("saleConditionCodeLabel")
    var saleConditionCodeLabel: String? = null,
    @SerializedName("id")
    var id: Int,
    @SerializedName("title")
    var title: String,
    @SerializedName("productCode")
    var productCode: Int,
    @SerializedName("titleProduct")
    var titleProduct: String,
    @SerializedName("networkCode")
    var networkCode: Int,
    @SerializedName("titleNetwork")
    var titleNetwork: String,
    @SerializedName("mediaForm")
    var mediaForm: MediaForm,
    @SerializedName("isDematerializedProduct")
    var isDematerializedProduct: Boolean,
    @SerializedName("mediaType")
    var mediaType: MediaType,
    @SerializedName("amount")
    var amount: Int,
    @SerializedName("vatRate")
    var vatRate: Double,
    @SerializedName("productType")
    var productType: String,
    @SerializedName("itemCategory")
    var itemCategory: ItemCategory,
    @SerializedName("ressourceActions")
    var ressourceActions: Array<RessourceActionsType> = emptyArray()
) {
    /**
     * The cast of ressourceActions to a nullable array before the elvis covers a field that holds
     * null at runtime despite its non-null type, as reflective filling without the key can leave
     * it. In that case an empty array is passed on as ressourcesActions.
     */
    fun toItemInfoWebApi() : ItemInfoWebApi{
        // Converts to the item-info form. saleConditionCodeLabel is always set to an empty string
        // rather than copied, and salesConditionCode and mediaForm are not passed on.
        return ItemInfoWebApi(saleConditionCodeLabel = "",
            id = this.id, title = this.title,
            productCode = this.productCode, titleProduct = this.titleProduct,
            networkCode = this.networkCode, titleNetwork = this.titleNetwork,
            isDematerializedProduct = this.isDematerializedProduct,
            mediaType = this.mediaType, amount = this.amount,
            vatRate = this.vatRate, productType = this.productType,
            itemCategory = this.itemCategory,
            ressourcesActions = (this.ressourceActions as Array<RessourceActionsType>?) ?: emptyArray())
    }
}
