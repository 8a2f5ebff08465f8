/*
 * Checks a coupon for a service and returns the discounted tariffs it unlocks, or a result code
 * explaining why it cannot. The checks run in a fixed order, and the first one that fails returns
 * early: the service must be installed, the device must be online, data is synchronized, the
 * installation is checked again, AIDs are refreshed and the service must not be flagged offline.
 * Only then is the coupon gateway called. A successful reply registers each tariff and pairs it
 * with its discount. A failed reply maps the server's code to a local code and coupon state.
 */
package eu.zensarel.coupon

import android.content.Context
import eu.zensarel.cache.CacheUpdater
import eu.zensarel.connectivity.ConnectivityChecker
import eu.zensarel.sdkticketing.shared.entitiesforapicalls.isSuccessful
import eu.zensarel.registry.ServiceRegistry
import eu.zensarel.gateway.GatewayProvider
import eu.zensarel.couponstate.CouponStateMapper
import eu.zensarel.constants.AidRefresher
import eu.zensarel.diagnostics.ErrorLogger
import eu.zensarel.dto.TariffInfoMapper
import eu.zensarel.errors.ErrorCodeMapper
import eu.zensarel.sync.DataSynchronizer
import eu.zensarel.service2.ServiceManager
import eu.zensarel.offline.OfflineChecker
import eu.zensarel.sdkticketing.CallerCredentials
import eu.zensarel.sdkticketing.corelibfunctions.common.returnedenum.GlobalReturnEnum
import eu.zensarel.sdkticketing.corelibfunctions.services.entities.GetServiceListModeEnum
import eu.zensarel.sdkticketing.types.coupon.CouponStateEnum
import eu.zensarel.sdkticketing.types.functionexecution.CouponListReturnedData
import eu.zensarel.sdkticketing.types.tariff.Discount
import eu.zensarel.sdkticketing.types.tariff.TariffWithDiscount
import eu.zensarel.sdkticketing.validation.domain.entities.DUMP_TYPE

object CouponValidator {

    fun validateCoupon(
        couponValue: String,
        serviceId: String,
        language: String,
        callerCredentials: CallerCredentials,
        context: Context
    ): CouponListReturnedData {
        val out = CouponListReturnedData()
        // Starting from the unknown-error code means that any exception caught at the bottom
        // returns a result with that code and no tariffs.
        out.executionCode = GlobalReturnEnum.GLOBAL_UNKNOWN_ERROR.code


        try {
            val installed = ServiceManager.isServiceInstalled(
                serviceId,
                language,
                callerCredentials,
                context,
                GetServiceListModeEnum.OFFLINE
            )
            if (!installed) {
                out.executionCode = 7
                return out
            }

            // A service id that is not numeric is passed as 0: "12" gives 12 and "abc" gives 0.
            val internetAvailable =
                ConnectivityChecker.checkConnectivity(serviceId.toIntOrNull() ?: 0, context, callerCredentials, language)
            if (!internetAvailable) {
                out.executionCode = GlobalReturnEnum.NEED_INTERNET_CONNECTION.code
                return out
            }

            DataSynchronizer.synchronize(context, callerCredentials, serviceId, language)

            // The offline installation check runs again after synchronize, so the gateway is
            // reached only if the service is still listed.
            val reinstalled = ServiceManager.isServiceInstalled(
                serviceId, language, callerCredentials, context, GetServiceListModeEnum.OFFLINE
            )
            if (!reinstalled) {
                out.executionCode = 7
                return out
            }

            AidRefresher.refresh(context)

            // An offline flag returns the same code as missing connectivity, so callers cannot
            // tell the two cases apart.
            val offline = OfflineChecker.isOffline(context, serviceId)
            if (offline) {
                out.executionCode = GlobalReturnEnum.NEED_INTERNET_CONNECTION.code
                return out
            }

            val couponGateway = GatewayProvider.getInstance().getCouponGateway()
            val api = couponGateway
            val resp = api.getTariffListWithCoupon(
                couponValue,
                serviceId,
                language,
                callerCredentials,
                CacheUpdater.getUpdateCardDump(DUMP_TYPE.UPDATE_CARD, serviceId, context)
            ).execute()

            // Success needs both a successful transport response and a successful
            // returnedDataForApiCall inside the body. If either fails, the else branch runs.
            if (resp.isSuccessful && resp.body()?.returnedDataForApiCall.isSuccessful()) {
                // Each returned tariff is registered under serviceId before the mapping below, and
                // independently of it.
                resp.body()?.tariffs?.forEach { ServiceRegistry.getInstance()!!.register(it, serviceId) }

                // Null tariffs give an empty array. Each element is built separately, so a mapping
                // exception in one element is logged and leaves that element with only the fields
                // set before the throw.
                out.tariffWithDiscountList = resp.body()?.tariffs?.map { discount ->
                    val info = TariffWithDiscount()
                    try {
                        val tariff = TariffInfoMapper.toTariff(discount)
                        info.tariff = tariff
                        // Only the first article's discount is used, and a default Discount fills
                        // in when there are no articles or the discount is null.
                        val discountInfo = discount.articles?.firstOrNull()?.discount ?: Discount()
                        info.discount = discountInfo
                    } catch (e: Exception) { ErrorLogger.logException(e) }
                    info
                }?.toTypedArray() ?: emptyArray()

                out.couponState = CouponStateEnum.VALID_COUPON.state
                out.executionCode = GlobalReturnEnum.SUCCESS.code
                return out
            } else {
                // With no body or no executionCode, this falls back to SERVER_ERROR. The coupon
                // state is then derived from whichever code was chosen.
                val mapped = resp.body()?.returnedDataForApiCall?.executionCode
                    ?.let { ErrorCodeMapper.mapServerCode(it) }
                    ?: GlobalReturnEnum.SERVER_ERROR.code
                out.executionCode = mapped
                out.couponState = CouponStateMapper.toCouponState(mapped)
                return out
            }
        } catch (e: Exception) {
            ErrorLogger.logException(e)
            return out
        }
    }
}
