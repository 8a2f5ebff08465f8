/*
 * Pairs an optional Tariff with an optional Discount and moves the pair between JSON and Android
 * parcels. Equality and hashing depend on both parts. In a parcel each part is written as its own
 * Gson JSON string, tariff first, and the Parcel constructor reads them back in that order.
 */
package eu.zensarel.sdkticketing.types.tariff

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import eu.zensarel.R.JsonUtils
import java.io.Serializable

/**
 * A tariff paired with an optional discount.
 */
@Keep
data class TariffWithDiscount(
    @JvmField
    var tariff: Tariff? = null,
    @JvmField
    var discount: Discount? = null
) : Serializable, Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TariffWithDiscount) {
            return false
        }
        // Delegates to Tariff.equals and Discount.equals; two pairs whose parts are both null are
        // equal.
        return if (this.tariff != other.tariff) {
            false
        } else {
            this.discount == other.discount
        }
    }

    override fun hashCode(): Int {
        // Uses the same 31-multiplier scheme as the other types, with 0 for a null part; for
        // example, a tariff hash of 2 and a discount hash of 5 give 67.
        val tariffHash: Int = 31 * (this.tariff?.hashCode() ?: 0)
        return tariffHash + (this.discount?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return GsonBuilder().create().toJson(this, TariffWithDiscount::class.java)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The tariff goes in as JSON, including its element and payment-method array, rather than
        // through its own writeToParcel.
        parcel.writeString(Gson().toJson(tariff))
        parcel.writeString(Gson().toJson(discount))
    }

    @Keep
    companion object CREATOR : Parcelable.Creator<TariffWithDiscount> {
        override fun createFromParcel(parcel: Parcel): TariffWithDiscount {
            return TariffWithDiscount(parcel)
        }

        override fun newArray(size: Int): Array<TariffWithDiscount?> {
            return arrayOfNulls(size)
        }

        /**
         * Parses a [TariffWithDiscount] from its JSON representation.
         */
        fun fromJson(json: String): TariffWithDiscount {
            return JsonUtils.fromJson(json, TariffWithDiscount::class.java, "fromJson(...)")
        }
    }

    // Both parts travel through the parcel as JSON strings
    constructor(parcel: Parcel) : this(
        tariff = Gson().fromJson(parcel.readString(), Tariff::class.java),
        discount = Gson().fromJson(parcel.readString(), Discount::class.java)
    )
}
