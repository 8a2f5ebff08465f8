package eu.zensarel.events

import com.jakewharton.rxrelay2.PublishRelay

/**
 * Internal SDK event published on HceApi.updates; key names the event ("SS_CLOSED_ON_SUCCESS",
 * "SERVICE_SERIAL_NUMBER_UPDATED", ...), an empty key only asks listeners to refresh.
 */
class SseEvent(val key: String = "", val serialNumber: String = "")

/**
 * The relay the SDK's internal events go through (HceApi.updates): the emulated card publishes on
 * it without the rest of HceApi.
 */
object SseEvents {
    @JvmField
    val updates: PublishRelay<SseEvent> = PublishRelay.create()
}
