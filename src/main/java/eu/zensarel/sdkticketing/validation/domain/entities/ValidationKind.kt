package eu.zensarel.sdkticketing.validation.domain.entities

import androidx.annotation.Keep

/**
 * The "validation-type" sent with a validation: a card event whose result code is 0 or a failure.
 */
@Keep
enum class ValidationKind(val code: String) {
    SUCCESS("SUCCESS"),
    FAILURE("FAILURE")
}
