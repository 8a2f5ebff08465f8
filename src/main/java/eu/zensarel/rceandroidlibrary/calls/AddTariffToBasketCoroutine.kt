/*
 * Adds a tariff item to a basket and reports the outcome through a three-argument callback rather
 * than a return value. It checks network availability first, then awaits the tariff gateway's
 * addItemAsync and unpacks the Result into a success flag, the ResultOrder and an
 * ErrorResponseType.
 */
package eu.zensarel.rceandroidlibrary.calls

import eu.zensarel.rceandroidlibrary.RCE
import eu.zensarel.rceandroidlibrary.network.GatewayFactory
import eu.zensarel.rceandroidlibrary.gateway.GatewayHolder
import eu.zensarel.rceandroidlibrary.library.extensions.toTreat
import eu.zensarel.rceandroidlibrary.shared.entities.GlobalReturnEnum
import eu.zensarel.rceandroidlibrary.shared.entities.error.ErrorResponseType
import eu.zensarel.rceandroidlibrary.shared.entities.error.ExceptionMessage
import eu.zensarel.rceandroidlibrary.shared.entities.error.RceException
import eu.zensarel.rceandroidlibrary.shared.entities.ordermanagement.ResultOrder
import eu.zensarel.rceandroidlibrary.shared.entities.products.ItemInfoWebApi
import eu.zensarel.rceandroidlibrary.shared.entities.support.MediaType
import eu.zensarel.rceandroidlibrary.tariff.addItemAsync

internal suspend fun RCE.addTariffToBasketCoroutine(
    completionHandler: (Boolean, ResultOrder?, ErrorResponseType?) -> Unit,
    itemInfo: ItemInfoWebApi,
    mediaType: MediaType,
    orderId: Int?
) {
    try {
        refreshStartTime()
        val hasNetwork = GatewayFactory.testNetworkAvailability(context, contextWebApi, rceCoroutineScope).await()
        if (!hasNetwork) {
            // With no network the gateway is never called, and the error carries only the
            // NEED_INTERNET_CONNEXION code.
            completionHandler(false, null, ErrorResponseType(exceptionMessageObject = ExceptionMessage(GlobalReturnEnum.NEED_INTERNET_CONNEXION.code)))
        } else {
            val result: Result<ResultOrder> = GatewayHolder.tariffGateway(
                rceCoroutineScope, contextWebApi, context
            ).addItemAsync(itemInfo, mediaType, orderId).await()
            result.fold({
                // Exceptions thrown by the handler are caught here and passed to toTreat, so they
                // never reach the outer catch, which would call the handler a second time with the
                // generic error.
                try {
                    completionHandler(true, it, null)
                } catch (e: Exception) {
                    e.toTreat()
                }
            }, {
                try {
                    // An RceException keeps its own ErrorResponseType, while any other Throwable
                    // becomes a new Exception that holds only its localized message.
                    if (it is RceException) completionHandler(false, null, it.errorResponseType)
                    else completionHandler(false, null, ErrorResponseType(exception = Exception(it.localizedMessage)))
                } catch (e: Exception) {
                    e.toTreat()
                }
            })
        }
    } catch (e: Exception) {
        // This is reached when the network test, the gateway or an await throws. The cause goes to
        // toTreat and the caller receives a fixed message.
        e.toTreat()
        completionHandler(false, null, ErrorResponseType(exception = Exception("Unable to execute the function")))
    }

}
