/*
 * Registration outcome codes: 0 for success, 1 to 3 for specific failures, and -1 for an unknown
 * result.
 */
package eu.zensarel.sdkticketing.types.remoteuser

import androidx.annotation.Keep

@Keep
enum class UserRegistrationResultEnum(var result: Int) {
    SUCCESS(0),
    UNKNOWN_PERSONAL_DATA_PLEASE_CONNECT(1),
    MISSING_PERSONAL_DATA(2),
    EMAIL_ALREADY_USED(3),
    UNKNOWN_RESULT(-1),
}
