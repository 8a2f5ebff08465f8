package eu.zensarel.couponstate

import eu.zensarel.sdkticketing.corelibfunctions.common.returnedenum.GlobalReturnEnum
import eu.zensarel.sdkticketing.types.coupon.CouponStateEnum

object CouponStateMapper {
    /** A refused coupon's state from the call's execution code: a server answer is an invalid coupon. */
    @JvmStatic
    fun toCouponState(executionCode: Int): Int = when (executionCode) {
        GlobalReturnEnum.SUCCESS.code -> CouponStateEnum.VALID_COUPON.state
        GlobalReturnEnum.NEED_INTERNET_CONNECTION.code, GlobalReturnEnum.NETWORK_ERROR.code,
        GlobalReturnEnum.SERVER_ERROR.code, GlobalReturnEnum.GLOBAL_UNKNOWN_ERROR.code -> CouponStateEnum.UNKNOWN_STATE.state
        else -> CouponStateEnum.INVALID_COUPON.state
    }
}
