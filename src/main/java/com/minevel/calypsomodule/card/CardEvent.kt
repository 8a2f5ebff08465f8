/*
 * Holds one card event's decoded fields, mostly as strings where empty or null means not set, plus
 * validation dates and an internal link to the related contract.
 */
package com.minevel.calypsomodule.card

import androidx.annotation.Keep
import java.util.Date

/**
 * The main class used to save informations relative to a specific event
 */
@Keep
data class CardEvent(
    var eventDateStamp: String = "",
    var eventTimeStamp: String = "",
    var eventNetworkId: String? = null,
    var eventCodeTransportType: String = "",
    var eventCodeTransactionType: String = "",
    var eventResult: String? = null,
    var eventServiceProvider: String = "",
    var eventDestination: String? = null,
    var eventLocationId: String? = null,
    var eventRouteNumber: String = "",
    var eventJourneyRun: String? = null,
    var eventVehicleId: String? = null,
    var eventJourneyInterchanges: String? = null,
    var eventTotalJourneys: String? = null,
    var eventContractPointer: String = "",
    var eventDataDateFirstStamp: String? = null,
    var eventDataTimeFirstStamp: String? = null,
    var eventDataSimulation: String? = null,
    var eventDataTrip: String? = null,
    var eventDataRouteDirection: String? = null,
    var firstValidationDate: Date? = null,
    var lastValidationDate: Date? = null,
    internal var contract: CardContract? = null
) {
    /**
     * Declared in the body rather than the constructor, so equals, hashCode, toString and copy
     * ignore it, and a copy resets it to empty.
     */
    var eventCode = ""
    /**
     * Fixed at 0 for every instance and outside data-class equality.
     */
    val hexaSizeOfEntity: Int = 0
    val journalTransportIndexToUpdate: Int = 0

    /**
     * Mutable but excluded from equality and copy, like eventCode.
     */
    var mainBitmap: String = ""
}
