/*
 * Carries a transaction id, psp information, authorization number and numeric psp order status,
 * each mapped by Gson to its same-named JSON key.
 */
package eu.zensarel.rceandroidlibrary.shared.entities.ordermanagement

import com.google.gson.annotations.SerializedName

data class OrderInformation(
    @SerializedName("transactionId")
    val transactionId: String,

    @SerializedName("pspInformation")
    val pspInformation: String,

    @SerializedName("authorizationNumber")
    val authorizationNumber: String,

    @SerializedName("pspOrderStatus")
    val pspOrderStatus: Int
)
