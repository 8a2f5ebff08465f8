/*
 * Holds one Address and makes it Parcelable by delegating both writing and reading to Address's
 * own parcel code. The two sides stay in step only while Address reads back exactly what it
 * writes.
 */
package fr.selberex.android.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EndAddress(
        val address: Address
) : Serializable, Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EndAddress) return false
        if (address != other.address) return false
        return true
    }

    override fun hashCode(): Int {
        return address.hashCode()
    }

    override fun toString(): String {
        return "EndAddress(address=$address)"
    }

    /**
     * 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents() = 0

    // The address is written inline, without a presence marker
    override fun writeToParcel(dest: Parcel, flags: Int) {
        address.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EndAddress> = object : Parcelable.Creator<EndAddress> {
            override fun createFromParcel(source: Parcel): EndAddress = EndAddress(Address.CREATOR.createFromParcel(source))
            override fun newArray(size: Int): Array<EndAddress?> = arrayOfNulls(size)
        }
    }
}
