/*
 * Lists order statuses that Gson reads and writes by the string in each constant's SerializedName
 * annotation. For every constant here, that string equals both the constant's name and its
 * description, so name, description and wire value are interchangeable.
 */
package eu.zensarel.rceandroidlibrary.shared.entities.ordermanagement

import com.google.gson.annotations.SerializedName

//        "Undefined" pas traité
enum class NewStatus(var description: String) {
    /**
     * Undefined is declared first, so its ordinal is 0. Changing only a constant's Kotlin name
     * leaves its JSON string as it was, while editing the annotation changes which string the
     * server must send for it.
     */
    @SerializedName("Undefined")
    Undefined("Undefined"),
    @SerializedName("InBasket") //  clientAPI
    InBasket("InBasket"),
    @SerializedName("PaymentAccepted") //  clientAPI
    PaymentAccepted("PaymentAccepted"),
    @SerializedName("ProcessingPayment")
    ProcessingPayment("ProcessingPayment"),
    @SerializedName("ProcessingOrder") // barredAPI
    ProcessingOrder("ProcessingOrder"),
    @SerializedName("Ready") // A traiter comme state applicationError
    Ready("Ready"),
    @SerializedName("Ended")
    Ended("Ended"),
    @SerializedName("Cancelled")
    Cancelled("Cancelled"),
    @SerializedName("Expired")
    Expired("Expired"),
    @SerializedName("Executed")
    Executed("Executed"),
    @SerializedName("ToCheck")
    ToCheck("ToCheck"),
    @SerializedName("ToRefund")
    ToRefund("ToRefund"),
    @SerializedName("Validated")
    Validated("Validated"),
    @SerializedName("ExecutedWithSav")
    ExecutedWithSav("ExecutedWithSav"),
    @SerializedName("PaymentUnfinished")
    PaymentUnfinished("PaymentUnfinished"),
    @SerializedName("PaymentRefusedByBank")
    PaymentRefusedByBank("PaymentRefusedByBank"),
}
