/*
 * Lists the payment methods; Gson reads and writes each constant by the same text that its
 * description field holds.
 */
package eu.zensarel.rceandroidlibrary.shared.entities.ordermanagement

import com.google.gson.annotations.SerializedName

enum class MethodOfPayment(var description: String) {
    @SerializedName("CreditCard")
    CreditCard("CreditCard"),
    @SerializedName("FidelityPoints")
    FidelityPoints("FidelityPoints"),
    @SerializedName("Undefined")
    Undefined("Undefined")
}
