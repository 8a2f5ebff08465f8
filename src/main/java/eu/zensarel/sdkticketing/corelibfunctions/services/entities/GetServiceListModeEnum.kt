package eu.zensarel.sdkticketing.corelibfunctions.services.entities

import androidx.annotation.Keep

/**
 * Enum representing the two possible values of the getServiceListMode parameter:
 * - Online mode
 * - Offline mode
 */
@Keep
enum class GetServiceListModeEnum( var mode : Int) {
    /**
     * Online mode.
     */
    ONLINE(1),

    /**
     * Offline mode.
     */
    OFFLINE(0),
}
