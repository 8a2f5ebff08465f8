/*
 * Maps coupon outcomes to integer codes 0 to 4, with -1 for an unrecognised state.
 */
package eu.zensarel.sdkticketing.types.coupon

import androidx.annotation.Keep

@Keep
enum class CouponStateEnum(var state: Int) {
    VALID_COUPON(0),
    INVALID_COUPON(1),
    ALREADY_USED_COUPON(2),
    UNKNOWN_COUPON(3),
    EXPIRED_COUPON(4),
    UNKNOWN_STATE(-1)
}
