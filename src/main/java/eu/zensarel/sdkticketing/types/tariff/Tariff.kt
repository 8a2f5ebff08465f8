/*
 * Holds one purchasable tariff: a TariffElement with price, currency, availability flags and
 * accepted payment methods, and moves it between JSON and Android parcels. Value equality and
 * hashing cover all six fields, and the payment-method array is compared by content rather than by
 * reference. For parcels, writeToParcel and the Parcel constructor must keep the same field order.
 * The element and the payment-method array travel as Gson JSON strings and the other fields as
 * primitives. toString and fromJson give the JSON form for logging and parsing.
 */
package eu.zensarel.sdkticketing.types.tariff

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import eu.zensarel.R.JsonUtils
import eu.zensarel.sdkticketing.types.PaymentMethod
import java.io.Serializable

/**
 * A tariff with its price, availability and accepted payment methods.
 */
@Keep
data class Tariff(
    @JvmField
    var tariffElement: TariffElement? = null,
    @JvmField
    var price: Double = 0.0,
    @JvmField
    var currency: String? = null,
    @JvmField
    var available: Boolean = false,
    @JvmField
    var discontinued: Boolean = false,
    @JvmField
    var paymentMethodList: Array<PaymentMethod> = arrayOf(),
) : Serializable, Parcelable {
    /**
     * Returns 0 because the parcel carries only strings, a double and bytes, and no file
     * descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Tariff) {
            return false
        }
        return if (this.tariffElement != other.tariffElement) {
            // Double.compareTo is used instead of ==, so NaN equals NaN while 0.0 and -0.0 differ,
            // which matches Double.hashCode in hashCode.
            false
        } else if (this.price.compareTo(other.price) != 0) {
            false
        } else if (this.currency != other.currency) {
            false
        } else if (this.available != other.available) {
            false
        } else if (this.discontinued != other.discontinued) {
            false
        } else if (!this.paymentMethodList.contentEquals(other.paymentMethodList)) {
            false
        } else {
            true
        }
    }

    override fun hashCode(): Int {
        var result = tariffElement?.hashCode() ?: 0
        result = 31 * result + price.hashCode()
        result = 31 * result + (currency?.hashCode() ?: 0)
        result = 31 * result + available.hashCode()
        result = 31 * result + discontinued.hashCode()
        // contentHashCode keeps the hash consistent with the contentEquals check in equals.
        return 31 * result + paymentMethodList.contentHashCode()
    }

    override fun toString(): String {
        return GsonBuilder().create().toJson(this, Tariff::class.java)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(Gson().toJson(tariffElement))
        parcel.writeDouble(price)
        parcel.writeString(currency)
        // Each boolean goes out as one byte, 1 or 0; the constructor reads any nonzero byte back
        // as true.
        parcel.writeByte(if (available) 1 else 0)
        parcel.writeByte(if (discontinued) 1 else 0)
        parcel.writeString(Gson().toJson(paymentMethodList))
    }

    @Keep
    companion object CREATOR : Parcelable.Creator<Tariff> {
        override fun createFromParcel(parcel: Parcel): Tariff {
            return Tariff(parcel)
        }

        override fun newArray(size: Int): Array<Tariff?> {
            return arrayOfNulls(size)
        }

        /**
         * Parses a [Tariff] from its JSON representation.
         */
        fun fromJson(json: String): Tariff {
            return JsonUtils.fromJson(json, Tariff::class.java, "fromJson(...)")
        }
    }

    // Element and payment methods travel through the parcel as JSON strings
    constructor(parcel: Parcel) : this(
        tariffElement = Gson().fromJson(parcel.readString(), TariffElement::class.java),
        price = parcel.readDouble(),
        currency = parcel.readString(),
        available = parcel.readByte() != 0.toByte(),
        discontinued = parcel.readByte() != 0.toByte(),
        paymentMethodList = Gson().fromJson(parcel.readString(), Array<PaymentMethod>::class.java) ?: arrayOf()
    )
}
