/*
 * Describes a ticket product as a flat set of text, integer and price fields, plus the integer
 * codes used by its type field. Every field has a default, so Kotlin generates a no-argument
 * constructor that Gson can use, and fields missing from the JSON keep those defaults. Equality
 * and hashing cover all fourteen fields, so two elements parsed from identical JSON compare equal
 * and hash alike. The class is not Parcelable itself; Tariff carries it through a parcel as a JSON
 * string, so a field added here reaches parcels through Gson with no parcel code to change.
 */
package eu.zensarel.sdkticketing.types.tariff

import androidx.annotation.Keep
import com.google.gson.GsonBuilder
import eu.zensarel.R.JsonUtils

/**
 * Description of a ticket product: its name, type, price and durations.
 */
@Keep
data class TariffElement(
    @JvmField
    var id: String = "",
    @JvmField
    var name: String = "",
    @JvmField
    var description: String = "",
    @JvmField
    var alerts: String = "",
    @JvmField
    var priority: Int = 0,
    @JvmField
    var displayOrder: Int = 0,
    @JvmField
    var duration: Int = 0,
    @JvmField
    var numberOfTickets: Int = 0,
    @JvmField
    var type: Int = -1,
    @JvmField
    var price: Double = 0.0,
    @JvmField
    var currency: String = "",
    @JvmField
    var connectionDuration: Int = 0,
    @JvmField
    var travelDuration: Int = 0,
    @JvmField
    var usageDuration: Int = 0
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TariffElement) {
            return false
        }
        // Fields are checked one by one in declaration order; the first mismatch returns false,
        // and the last branch returns the usageDuration comparison directly.
        return if (this.id != other.id) {
            false
        } else if (this.name != other.name) {
            false
        } else if (this.description != other.description) {
            false
        } else if (this.alerts != other.alerts) {
            false
        } else if (this.priority != other.priority) {
            false
        } else if (this.displayOrder != other.displayOrder) {
            false
        } else if (this.duration != other.duration) {
            false
        } else if (this.numberOfTickets != other.numberOfTickets) {
            false
        } else if (this.type != other.type) {
            false
        } else if (this.price.compareTo(other.price) != 0) {
            false
        } else if (this.currency != other.currency) {
            false
        } else if (this.connectionDuration != other.connectionDuration) {
            false
        } else if (this.travelDuration != other.travelDuration) {
            false
        } else {
            this.usageDuration == other.usageDuration
        }
    }

    override fun hashCode(): Int {
        // A standard 31-multiplier fold over the same fields that equals checks, so equal elements
        // always hash alike.
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + alerts.hashCode()
        result = 31 * result + priority.hashCode()
        result = 31 * result + displayOrder.hashCode()
        result = 31 * result + duration.hashCode()
        result = 31 * result + numberOfTickets.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + currency.hashCode()
        result = 31 * result + connectionDuration.hashCode()
        result = 31 * result + travelDuration.hashCode()
        return 31 * result + usageDuration.hashCode()
    }

    override fun toString(): String {
        return GsonBuilder().create().toJson(this, TariffElement::class.java)
    }

    @Keep
    companion object {
        /**
         * Codes for the type field; its default of -1 matches none of them, so an element built
         * without a type is none of these kinds.
         */
        const val TYPE_UNIT_TICKET = 1
        const val TYPE_PACK_TICKET = 2
        const val TYPE_SUBSCRIPTION = 3
        const val TYPE_IMMEDIATE_USE = 4
        const val TYPE_SLIDE_SUBSCRIPTION = 5

        /**
         * Parses a [TariffElement] from its JSON representation.
         */
        fun fromJson(json: String): TariffElement {
            return JsonUtils.fromJson(json, TariffElement::class.java, "fromJson(...)")
        }
    }
}
