/*
 * Holds an item record read from JSON with Gson and turns it into one of two item models. Both
 * conversions copy the plain fields unchanged. They map the media type and item category strings
 * through their lookup helpers and turn the numeric productType into a string. They also wrap the
 * optional ressourcesActions in an array that holds one element or none.
 */
package eu.zensarel.rceandroidlibrary.shared.entities.products.internal

import com.google.gson.annotations.SerializedName
import eu.zensarel.rceandroidlibrary.mediatype.MediaTypeMapper
import eu.zensarel.rceandroidlibrary.shared.entities.products.ItemInfoWebApi
import eu.zensarel.rceandroidlibrary.shared.entities.products.ItemWebApi
import eu.zensarel.rceandroidlibrary.shared.entities.products.ProductCategEnum
import eu.zensarel.rceandroidlibrary.shared.entities.support.MediaForm
import eu.zensarel.rceandroidlibrary.shared.entities.support.RessourceActionsType
import eu.zensarel.rceandroidlibrary.shared.entities.support.getItemCategoryFor

/**
 * Each property's SerializedName matches its own name, so the JSON keys and the Kotlin names are
 * the same.
 */
internal data class ItemWebApiRla(
    @SerializedName("id") var id: Int,
    @SerializedName("title") var title: String,
    @SerializedName("productCode") var productCode: Int,
    @SerializedName("titleProduct") var titleProduct: String,
    @SerializedName("titleProductDetail") var titleProductDetail: String,
    @SerializedName("networkCode") var networkCode: Int,
    @SerializedName("titleNetwork") var titleNetwork: String,
    @SerializedName("isDematerializedProduct") var isDematerializedProduct: Boolean,
    @SerializedName("productType") var productType: Int,
    @SerializedName("mediaType") var mediaType: String,
    @SerializedName("itemCategory") var itemCategory: String,
    @SerializedName("productCategory") var productCategory: Array<String> = arrayOf(),
    @SerializedName("amount") var amount: Int,
    @SerializedName("vatRate") var vatRate: Double,
    @SerializedName("ressourcesActions") var ressourcesActions: RessourceActionsType? = null
) {

    /**
     * Passes two empty strings as the first positional arguments, and also converts
     * productCategory, which toItemWebApi leaves out.
     */
    internal fun toItemInfoWebApi(): ItemInfoWebApi {
        return ItemInfoWebApi(
            "",
            "",
            id = id,
            title = title,
            productCode = productCode,
            titleProduct = titleProduct,
            networkCode = networkCode,
            titleNetwork = titleNetwork,
            isDematerializedProduct = isDematerializedProduct,
            mediaType = MediaTypeMapper.fromDescription(mediaType),
            amount = amount,
            vatRate = vatRate,
            productType = productType.toString(),
            itemCategory = getItemCategoryFor(itemCategory),
            ressourcesActions = (ressourcesActions != null).takeIf { it==true }?.let {
                // A non-null ressourcesActions becomes a one-element array, and null becomes
                // emptyArray(), so the target never receives a null array.
                arrayOf(
                    ressourcesActions!!
                )
            }
                ?: emptyArray(),
            // Unknown descriptions fall back to Undefined
            productCategory =  productCategory.map { strProductCategory ->
                try {
                    // The output keeps the input's order and length, one enum per string. For
                    // example, two strings where only the first matches some entry's description
                    // give that entry followed by Undefined.
                    ProductCategEnum.entries.first { it.description == strProductCategory }
                } catch (ex: Exception) {
                    // first throws when no entry matches, and this catch turns that into Undefined
                    // rather than failing the whole conversion.
                    ProductCategEnum.Undefined
                }
            }.toTypedArray(),
        )
    }

    /**
     * Sets mediaForm to MediaForm.Undefined instead of deriving it from any field.
     */
    fun toItemWebApi(): ItemWebApi {
        return ItemWebApi(
            id = id,
            title = title,
            productCode = productCode,
            titleProduct = titleProduct,
            networkCode = networkCode,
            titleNetwork = titleNetwork,
            mediaForm = MediaForm.Undefined,
            isDematerializedProduct = isDematerializedProduct,
            mediaType = MediaTypeMapper.fromDescription(mediaType),
            amount = amount,
            vatRate = vatRate,
            productType = productType.toString(),
            itemCategory = getItemCategoryFor(itemCategory),
            ressourceActions = (ressourcesActions != null).takeIf { it==true }?.let {
                // Wraps ressourcesActions the same way as in toItemInfoWebApi, with null giving an
                // empty array.
                arrayOf(
                    ressourcesActions!!
                )
            }
                ?: emptyArray()
        )
    }
}
