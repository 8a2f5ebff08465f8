/*
 * Removes one item from an order's basket and reports the outcome through a three-argument
 * callback: a success flag, the result and an error. invoke first checks the network, then takes
 * the shared tariff gateway from GatewayHolder, or creates and stores one. It then runs
 * deleteBasketItem on that gateway's scope with the IO dispatcher and waits for it. A failed
 * delete becomes an error for the callback, and any exception elsewhere ends in the outer catch
 * with a generic error.
 */
package eu.zensarel.rceandroidlibrary.calls

import eu.zensarel.rceandroidlibrary.RCE
import eu.zensarel.rceandroidlibrary.network.GatewayFactory
import eu.zensarel.rceandroidlibrary.gateway.GatewayHolder
import eu.zensarel.rceandroidlibrary.mode.CardMode
import eu.zensarel.rceandroidlibrary.shared.entities.GlobalReturnEnum
import eu.zensarel.rceandroidlibrary.shared.entities.error.ErrorResponseType
import eu.zensarel.rceandroidlibrary.shared.entities.error.ExceptionMessage
import eu.zensarel.rceandroidlibrary.shared.entities.error.RceException
import eu.zensarel.rceandroidlibrary.shared.entities.ordermanagement.ResultDeleteItem
import eu.zensarel.rceandroidlibrary.tariff.TariffGateway
import eu.zensarel.rceandroidlibrary.tariff.deleteBasketItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * Deletes the basket item orderItemId of the order orderId; neither value is checked here, so range
 * handling rests with deleteBasketItem.
 */
class DeleteItemCall(
    private val rce: RCE,
    private val callback: (Boolean, ResultDeleteItem?, ErrorResponseType?) -> Unit,
    private val orderItemId: Int,
    private val orderId: Int,
) {
    suspend operator fun invoke(){

        try {
            rce.refreshStartTime()

            // Suspends until the availability check finishes; a false result stops here, before
            // any gateway is touched.
            val isNetworkAvailable = GatewayFactory.testNetworkAvailability(rce.context, rce.contextWebApi, rce.rceCoroutineScope).await()
            if(!isNetworkAvailable){
                callback (
                    false,
                    null,
                    ErrorResponseType(null, ExceptionMessage(GlobalReturnEnum.NEED_INTERNET_CONNEXION.code),  null, null )
                )
                return
            }

            val coroutineScope = rce.rceCoroutineScope
            val webapi = rce.contextWebApi
            val thisContext =  rce.context

            // The gateway is created only when GatewayHolder has none; also binds to run, so only
            // a new instance is stored and later calls reuse it. A mode other than MOBILE throws,
            // and the outer catch turns that into the generic error.
            val tariffGateway = GatewayHolder.tariffGateway ?: run {
                when (CardSettings.mode) {
                    CardMode.MOBILE -> TariffGateway(thisContext, webapi, coroutineScope)
                    else -> throw Exception("Unmanaged new gateway instance")
                }


            }.also {
                GatewayHolder.tariffGateway = it
            }

            var result: Result<ResultDeleteItem> = tariffGateway.scope.async(Dispatchers.IO) {
                // The argument order is orderId then orderItemId, the reverse of the constructor;
                // swapping them would delete from the wrong item.
                deleteBasketItem(tariffGateway, orderId, orderItemId)
            }.await()

            if(result.isFailure){
                val exceptCause = result.exceptionOrNull()
                try {
                    // An RceException keeps its own errorResponseType; any other failure, say an
                    // IOException with the message timeout, becomes ErrorResponseType(exception =
                    // Exception("timeout")).
                    callback(false, null, if (exceptCause is RceException) exceptCause.errorResponseType else ErrorResponseType(exception = Exception(exceptCause?.localizedMessage)))
                } catch (e: Exception) {
                    // errors thrown by the callback are ignored
                }
            } else{
                val deleteResult = result.getOrThrow()
                try {
                    callback(true, deleteResult, null)
                } catch (e: Exception) {
                    // errors thrown by the callback are ignored
                }
            }
        }catch (e: Exception) {
            // This callback is not guarded, so an exception it throws leaves invoke.
            callback(false, null, ErrorResponseType(exception = Exception("Unable to execute the function")))
        }

    }
}
