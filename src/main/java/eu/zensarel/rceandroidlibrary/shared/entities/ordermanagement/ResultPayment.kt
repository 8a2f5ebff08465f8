/*
 * Carries a payment result for one order id, with its resource actions, which are empty by default
 * in code.
 */
package eu.zensarel.rceandroidlibrary.shared.entities.ordermanagement

import com.google.gson.annotations.SerializedName

import eu.zensarel.rceandroidlibrary.shared.entities.support.RessourceActionsType

class ResultPayment (
    @SerializedName("orderId")
    var orderId: Int,
    @SerializedName("ressourceActions")
    var ressourceActions: Array<RessourceActionsType> = arrayOf()
)
