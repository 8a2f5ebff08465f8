/*
 * Enum whose constants Gson writes and reads as the string codes in their SerializedName
 * annotations, so JSON carries "20" where the Kotlin code has Ready.
 */
package eu.zensarel.rceandroidlibrary.library.webservice.entities

import com.google.gson.annotations.SerializedName

/**
 * description repeats each annotation's code, so the two must change together; Gson maps a code
 * that matches no annotation to null instead of failing.
 */
enum class Status(var description: String) {
    @SerializedName("0")
    Undefined("0"),

    @SerializedName("10")
    InBasket("10"),

    @SerializedName("12")
    PaymentAccepted("12"),

    @SerializedName("15")
    ProcessingOrderItemSystem("15"),

    @SerializedName("20")
    Ready("20"),

    @SerializedName("30")
    Honoured("30"),

    @SerializedName("40")
    Cancelled("40"),

    @SerializedName("50")
    Expired("50"),

    @SerializedName("60")
    ToCheck("60"),

    @SerializedName("70")
    ToRefund("70"),

    @SerializedName("80")
    Validated("80"),

    @SerializedName("90")
    InTeledistribution("90"),

    @SerializedName("100")
    Made("100"),

    @SerializedName("110")
    Refused("110"),

    @SerializedName("120")
    Refunded("120"),

    @SerializedName("130")
    Distributed("130")
}
