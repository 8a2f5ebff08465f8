/*
 * Carries one order item's result, mapped by Gson through the serialized names: the item and order
 * ids, a renewal-or-reload flag, its category, and resource actions that default to an empty
 * array.
 */
package eu.zensarel.rceandroidlibrary.shared.entities.ordermanagement

import com.google.gson.annotations.SerializedName

import eu.zensarel.rceandroidlibrary.shared.entities.support.ItemCategory
import eu.zensarel.rceandroidlibrary.shared.entities.support.RessourceActionsType

class ResultOrder (
    @SerializedName("orderItemId")
    var orderItemId: Int,
    @SerializedName("orderId")
    var orderId: Int,
    @SerializedName("isRenewalOrReloadOrderItem")
    var isRenewalOrReloadOrderItem: Boolean,
    @SerializedName("itemCategory")
    var itemCategory: ItemCategory,
    @SerializedName("ressourceActions")
    var ressourceActions: Array<RessourceActionsType> = arrayOf()
)
