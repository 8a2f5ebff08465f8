/*
 * Defines a data class that Moshi serializes through a generated adapter and that Android can pass
 * in a Parcel, with fields written and read back in one fixed order.
 */
package fr.selberex.android.datasource.room.entity

import android.os.Parcel
import android.os.Parcelable
import fr.selberex.android.model.LineTraffic
import fr.selberex.android.model.MessageTraffic
import java.io.Serializable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessageTrafficEntity(
    val id : Int = 0,
    val messageId: String?,
    val lineTraffic: List<LineTraffic>?,
    val messageTraffic: MessageTraffic?
) : java.io.Serializable, Parcelable {
    // List elements are read back as written, without a per-element type check
    @Suppress("UNCHECKED_CAST")
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            ArrayList<Serializable?>(size).apply {
                repeat(size) { add(parcel.readSerializable()) }
            } as List<LineTraffic>
        },
        parcel.readSerializable() as MessageTraffic?
    )

    /**
     * Layout: id, messageId, a flag of 0 for a null list or 1 otherwise, then the list size and
     * each item, then messageTraffic; the private constructor must read in exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(id)
        writeString(messageId)
        if (lineTraffic == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(this@MessageTrafficEntity.lineTraffic.size)
            for (item in this@MessageTrafficEntity.lineTraffic) { writeSerializable(item) }
        }
        writeSerializable(messageTraffic)
    }

    override fun describeContents() = 0

    /**
     * Android locates a Parcelable's creator through a static field named CREATOR, which this
     * companion's name provides.
     */
    companion object CREATOR : Parcelable.Creator<MessageTrafficEntity> {
        override fun createFromParcel(parcel: Parcel) = MessageTrafficEntity(parcel)
        override fun newArray(size: Int) = arrayOfNulls<MessageTrafficEntity>(size)
    }
}
