/*
 * Update outcome codes: 0 for success and 1 for failure.
 */
package eu.zensarel.sdkticketing.types.remoteuser

import androidx.annotation.Keep

@Keep
enum class RemoteUserUpdateResultEnum(var result: Int) {
    UPDATE_SUCCESS(0),
    FAILED_UPDATE(1),
}
