/*
 * Builds the coupon tariff request from plain arguments and passes it to the Retrofit interface,
 * returning the call unexecuted so the caller decides how to run it.
 */
package eu.zensarel.sdkticketing.coupon.infra.httpgateway

import android.content.Context

import androidx.annotation.Keep

import eu.zensarel.sdkticketing.shared.entitiesforapicalls.ApplicationInfoForApiCall
import eu.zensarel.sdkticketing.shared.entitiesforapicalls.HeaderForApiCall
import eu.zensarel.sdkticketing.CallerCredentials
import eu.zensarel.sdkticketing.coupon.domain.entities.GetTariffListWithCouponREQ
import eu.zensarel.sdkticketing.coupon.domain.gatewayinterface.CouponGatewayInterface
import eu.zensarel.sdkticketing.validation.domain.entities.Dump

@Keep
class HttpCouponGateway (
    private val couponGatewayInterface: CouponGatewayInterface,
    private val context: Context
) {
     /**
      * A serviceId that is not an integer, such as "abc", becomes 0 in both the header and its
      * application info, and the same language fills both; the credentials are copied field by
      * field.
      */
     fun getTariffListWithCoupon(couponValue:String, serviceId:String, language:String,
                                 callerCredentials: CallerCredentials,
                                 dump : Dump
     ) = couponGatewayInterface.getTariffListWithCoupon(GetTariffListWithCouponREQ(
         HeaderForApiCall(serviceId.toIntOrNull() ?: 0,language, context,
         ApplicationInfoForApiCall(
         callerCredentials.login, callerCredentials.password,
         callerCredentials.passphrase, language,serviceId.toIntOrNull() ?: 0)
         ),
         couponValue, dump
     ))

}
