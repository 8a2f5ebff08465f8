package eu.zensarel.events

/**
 * Internal SDK event published on HceApi.updates; key names the event ("SS_CLOSED_ON_SUCCESS",
 * "SERVICE_SERIAL_NUMBER_UPDATED", ...), an empty key only asks listeners to refresh.
 */
class SseEvent(val key: String = "", val serialNumber: String = "")
