package eu.zensarel.events

/** The steps an acknowledgement (acknowledge/ExecutionREQ) reports. */
enum class EventType {
    CARD_UPDATE
}
