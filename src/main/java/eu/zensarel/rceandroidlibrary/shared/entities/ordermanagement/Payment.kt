package eu.zensarel.rceandroidlibrary.shared.entities.ordermanagement

import com.google.gson.annotations.SerializedName

/**
 * The inline notes say reference holds the orderId and authorization is always Success;
 * amountMethodOfPayment is in cents, so 1250 means 12.50.
 */
class Payment(
    @SerializedName("reference")//contient l'orderId
    var reference: String,

    @SerializedName("authorization")//forcément égal à Success
    var authorization: String,

    @SerializedName("methodOfPayment")// l'value de l'enum MethodOfPayment
    var methodOfPayment: MethodOfPayment,

    @SerializedName("amountMethodOfPayment")// montant en centimes
    var amountMethodOfPayment: Int,
)
