/*
 * Checks a coupon code through the HCE API and returns the coupon list result as is, after
 * recording a network request entry with its execution code and formatted coupon list.
 */
package fr.selberex.android.repository.hce

import format.ResponseFormatter
import eu.zensarel.sdkticketing.types.functionexecution.CouponListReturnedData
import fr.selberex.android.datasource.room.entity.NetworkRequest

internal suspend fun checkCoupon(
    repository: HceRepository,
    couponCode: String,
): CouponListReturnedData {
    val builder = NetworkRequest.Builder("HCE checkCoupon")
    return hceApi(repository).checkCoupon(couponCode).also { result ->
        builder.setResponseCode(result.executionCode)
        builder.appendLog(ResponseFormatter.formatCouponList(result))
        systemRepository(repository).executeRequest(builder.build())
    }
}
