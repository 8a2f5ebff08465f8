/*
 * Creation outcome codes: 0 for success, 1 for failure, 2 when the user already exists.
 */
package eu.zensarel.sdkticketing.types.remoteuser

import androidx.annotation.Keep

@Keep
enum class RemoteUserCreationResultEnum(var result: Int) {
    SUCCESS_CREATION(0),
    FAILED_CREATION(1),
    USER_ALREADY_CREATED(2)
}
