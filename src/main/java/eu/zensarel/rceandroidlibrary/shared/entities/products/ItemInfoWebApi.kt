/*
 * Holds one item's details as Gson reads them from JSON and turns them into the internal
 * ItemWebApiRla model. Gson fills each property from the JSON key given in its SerializedName
 * annotation. The nested info blocks, such as validity dates, payments and authorised areas, stay
 * null when they are absent. The only logic is toItemInfoWebApiRla, which copies the flat
 * identity, price, type and category values and turns enums into their description strings.
 */
package eu.zensarel.rceandroidlibrary.shared.entities.products

import com.google.gson.annotations.SerializedName
import eu.zensarel.rceandroidlibrary.shared.entities.products.internal.ItemWebApiRla
import eu.zensarel.rceandroidlibrary.shared.entities.support.ItemCategory
import eu.zensarel.rceandroidlibrary.shared.entities.support.MediaType
import eu.zensarel.rceandroidlibrary.shared.entities.support.RessourceActionsType

/**
 * Properties are mutable and have no validation, so a caller can change them before conversion.
 * Properties without defaults, such as id, amount and vatRate, must be given when the class is
 * built in Kotlin. Because some parameters lack defaults, Kotlin generates no no-argument
 * constructor. Gson then builds the object without running the constructor, so defaults such as
 * the empty arrays are not applied for keys the JSON omits. The sales condition fields and the
 * nested info objects are not passed on by the conversion.
 */
class ItemInfoWebApi(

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
    @SerializedName("ressourcesActions")
    var ressourcesActions: Array<RessourceActionsType> = arrayOf(),
    @SerializedName("productCategory")
    var productCategory: Array<ProductCategEnum> = arrayOf(),


    @SerializedName("itemAutoLoadingEndDateInfo")
    var itemAutoLoadingEndDateInfo: ItemAutoLoadingEndDateInfo? = null,
    @SerializedName("itemAutoLoadingInfo")
    var itemAutoLoadingInfo: ItemAutoLoadingInfo? = null,
    @SerializedName("itemEndValidityDateInfo")
    var itemEndValidityDateInfo: ItemEndValidityDateInfo? = null,
    @SerializedName("itemStartValidityDateInfo")
    var itemStartValidityDateInfo: ItemStartValidityDateInfo? = null,
    @SerializedName("itemStartValidityDateMoreInfo")
    var itemStartValidityDateMoreInfo: ItemStartValidityDateMoreInfo? = null,
    @SerializedName("itemServiceClassInfo")
    var itemServiceClassInfo: ItemServiceClassInfo? = null,
    @SerializedName("itemVariableGroupInfo")
    var itemVariableGroupInfo: ItemVariableGroupInfo? = null,
    @SerializedName("itemOdTravelsInfo")
    var itemOdTravelsInfo: ItemOdTravelsInfo? = null,
    @SerializedName("itemAdjustmentScheduledInfo")
    var itemAdjustmentScheduledInfo: ItemAdjustmentScheduledInfo? = null,
    @SerializedName("itemThirdPartyPaymentInfo")
    var itemThirdPartyPaymentInfo: ItemThirdPartyPaymentInfo? = null,
    @SerializedName("itemSideProductInfo")
    var itemSideProductInfo: ItemSideProductInfo? = null,
    @SerializedName("itemScheduledPaymentInfo")
    var itemScheduledPaymentInfo: ItemScheduledPaymentInfo? = null,
    @SerializedName("itemChargesInfo")
    var itemChargesInfo: ItemChargesInfo? = null,
    @SerializedName("itemEvidenceInfo")
    var itemEvidenceInfo: ItemEvidenceInfo? = null,
    @SerializedName("itemAuthorizedLinesInfo")
    var itemAuthorizedLinesInfo: ItemAuthorizedLinesInfo? = null,
    @SerializedName("itemAuthorizedAreasInfo")
    var itemAuthorizedAreasInfo: ItemAuthorizedAreasInfo? = null,
    @SerializedName("itemTravelAreaInfo")
    var itemTravelAreaInfo: ItemTravelAreaInfo? = null,
    @SerializedName("evidenceInfo")
    var evidenceInfo: EvidenceInfo? = null,
    @SerializedName("itemProductPackInfo")
    var itemProductPackInfo: ItemProductPackInfo? = null
) {
    // Builds a new ItemWebApiRla on each call and leaves this object unchanged; it is internal, so
    // only this module can call it. The arrays are cast to nullable types because Gson can leave
    // them null despite their declared types. That lets a missing productCategory become an empty
    // array and a missing ressourcesActions become a null action. For example, productCategory [A,
    // B] gives [A.description, B.description]. The amount and vatRate values are copied as they
    // are, with no rounding or currency conversion.
    internal fun toItemInfoWebApiRla(
    ): ItemWebApiRla {
        // titleProductDetail is always empty here. productType becomes 0 when it is not an
        // integer string, so "12" gives 12 while "A3" or "" give 0. Only the first
        // ressourcesActions entry is kept, and it is null when the array is empty. Category
        // descriptions keep the array's order.
        return ItemWebApiRla(
            id = id,
            title = title,
            productCode = productCode,
            titleProduct = titleProduct,
            titleProductDetail = "",
            networkCode = networkCode,
            titleNetwork = titleNetwork,
            isDematerializedProduct = isDematerializedProduct,
            productType = this.productType.toIntOrNull() ?: 0,
            mediaType = mediaType.description,
            itemCategory = itemCategory.description,
            productCategory = (productCategory as Array<ProductCategEnum>?).orEmpty()
                .map { it.description }.toTypedArray(),
            amount = amount,
            vatRate = vatRate,
            ressourcesActions = (ressourcesActions as Array<RessourceActionsType>?)?.firstOrNull()
        )
    }
}
