/*
 * Describes one validation record that Room stores as a row and Gson converts to and from JSON.
 * Room maps each constructor property to a column of the Validation table, keyed by validationId,
 * and flattens the nested Dump into that same row. Gson uses the hyphenated names from
 * SerializedName as JSON keys. When Gson is set to honour Expose, only the annotated properties
 * are written or read, so validationId, serviceId, validationCreationDate, archived and dumpId
 * stay local. Every property has a default, so a record can be built empty and filled in field by
 * field.
 */
package eu.zensarel.sdkticketing.validation.domain.entities

import androidx.room.PrimaryKey
import androidx.room.Entity
import androidx.room.Embedded
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * Keep stops the shrinker from removing or renaming this class and its fields, which Room and Gson
 * reach by name. A new instance gets a fresh random UUID string as its key unless one is passed.
 * So two records with otherwise identical data are unequal under the data class equals and insert
 * as separate rows. Embedded with prefix "embedded" stores each Dump field in a column named
 * embedded plus the field name, with no separator. When all those columns are null, Room reads
 * dump back as null. The nullable strings still default to empty, not null.
 */
@Keep
@Entity
data class Validation(
    @PrimaryKey
    var validationId: String = UUID.randomUUID().toString(),
    var serviceId: Int = 0,
    var validationCreationDate: String = "",
    var archived: Boolean = false,
    @Expose @SerializedName("validation-type")
    var validationType: String = "",
    @Expose @SerializedName("tariff-id")
    var tariffId: String = "",
    var dumpId: String? = "",
    @Expose @SerializedName("calypso-number")
    var calypsoNumber: String? = "",
    @Expose @SerializedName("raw-event-data")
    var rawEventData: String = "",
    @Expose @SerializedName("contract-serial-number")
    var contractSerialNumber: String = "",
    @Expose @SerializedName("contract-validity-start-date")
    var contractValidityStartDate: String? = "",
    @Expose @SerializedName("contract-validity-end-date")
    var contractValidityEndDate: String? = "",
    @Expose @SerializedName("counter-count")
    var counterCount: Int = 0,
    @Expose @SerializedName("qr-code-data")
    var qrCodeData: String = "",
    @Expose @SerializedName("contract-provider-id")
    var contractProvider: String = "",
    @Expose @SerializedName("event-date-stamp")
    var eventDateStamp: String? = "",
    @Expose @SerializedName("event-time-stamp")
    var eventTimeStamp: String = "",
    @Expose @SerializedName("event-network-id")
    var eventNetworkId: String = "",
    @Expose @SerializedName("event-code")
    var eventCode: String = "",
    @Expose @SerializedName("event-result")
    var eventResult: String = "",
    @Expose @SerializedName("event-service-provider")
    var eventServiceProvider: String = "",
    @Expose @SerializedName("event-not-ok-counter")
    var eventNotOkCounter: String = "",
    @Expose @SerializedName("event-serial-number")
    var eventSerialNumber: String = "",
    @Expose @SerializedName("event-destination")
    var eventDestination: String = "",
    @Expose @SerializedName("event-location-id")
    var eventLocationId: String = "",
    @Expose @SerializedName("event-device")
    var eventDevice: String = "",
    @Expose @SerializedName("event-route-number")
    var eventRouteNumber: String = "",
    @Expose @SerializedName("event-route-variant")
    var eventRouteVariant: String = "",
    @Expose @SerializedName("event-journey-run")
    var eventJourneyRun: String = "",
    @Expose @SerializedName("event-vehicle-id")
    var eventVehicleId: String = "",
    @Expose @SerializedName("event-location-type")
    var eventLocationType: String = "",
    @Expose @SerializedName("event-journey-interchanges")
    var eventJourneyInterchanges: String = "",
    @Expose @SerializedName("event-total-journeys")
    var eventTotalJourneys: String = "",
    @Expose @SerializedName("event-interchange-passengers")
    var eventInterchangePassengers: String = "",
    @Expose @SerializedName("event-journey-distance")
    var eventJourneyDistance: String = "",
    @Expose @SerializedName("event-price-amount")
    var eventPriceAmount: String = "",
    @Expose @SerializedName("event-price-unit")
    var eventPriceUnit: String = "",
    @Expose @SerializedName("event-contract-pointer")
    var eventContractPointer: String = "",
    @Expose @SerializedName("event-authenticator")
    var eventAuthenticator: String = "",
    @Expose @SerializedName("event-data-date-first-stamp")
    var eventDataDateFirstStamp: String? = "",
    @Expose @SerializedName("event-data-time-first-stamp")
    var eventDataTimeFirstStamp: String? = "",
    @Expose @SerializedName("event-data-first-location")
    var eventDataFirstLocation: String = "",
    @Expose @SerializedName("event-data-simulation")
    var eventDateSimulation: String = "",
    @Expose @SerializedName("event-data-route-direction")
    var eventDataRouteDirection: String = "",
    @Expose @SerializedName("dump")
    @Embedded(prefix = "embedded")
    var dump: Dump? = null
)
