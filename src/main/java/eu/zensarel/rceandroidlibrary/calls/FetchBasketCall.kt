/*
 * Runs clearBasket against the shared tariff gateway and hands the resulting ResultBasket, or an
 * error, to the callback. The flow matches the delete call: a network check comes first. Next
 * comes the gateway from GatewayHolder, which is created and stored on first use in MOBILE mode.
 * Last, the work runs on the gateway scope with the IO dispatcher while invoke suspends on await.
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
import eu.zensarel.rceandroidlibrary.shared.entities.ordermanagement.ResultBasket
import eu.zensarel.rceandroidlibrary.tariff.TariffGateway
import eu.zensarel.rceandroidlibrary.tariff.clearBasket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class FetchBasketCall(
    private val rce: RCE,
    private val callback: (Boolean, ResultBasket?, ErrorResponseType?) -> Unit
) {
    suspend operator fun invoke() {
        try {
            rce.refreshStartTime()

            val isNetworkAvailable = GatewayFactory.testNetworkAvailability(rce.context, rce.contextWebApi, rce.rceCoroutineScope).await()
            // This reports the NEED_INTERNET_CONNEXION code and no result; if this callback
            // throws, the outer catch calls the callback again with the generic error.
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

            // Shares GatewayHolder.tariffGateway with DeleteItemCall, so whichever call runs first
            // creates the instance the other reuses.
            val basketGateway = GatewayHolder.tariffGateway ?: run {
                when (CardSettings.mode) {
                    CardMode.MOBILE -> TariffGateway(thisContext, webapi, coroutineScope)
                    else -> throw Exception("Unmanaged new gateway instance")
                }


            }.also {
                GatewayHolder.tariffGateway = it
            }

            var result: Result<ResultBasket> = basketGateway.scope.async(Dispatchers.IO) {
                clearBasket(basketGateway)
            }.await()
            // exceptionOrNull is non-null here because the result failed; callback errors in
            // either branch are swallowed, so they cannot reach the outer catch and cause a second
            // callback.
            if(result.isFailure){
                val exceptionCause = result.exceptionOrNull()
                try {
                    callback(false, null, if (exceptionCause is RceException) exceptionCause.errorResponseType else ErrorResponseType(exception = Exception(exceptionCause?.localizedMessage)))
                } catch (e: Exception) {
                    // errors thrown by the callback are ignored
                }
            } else{
                // getOrThrow cannot throw here because isFailure was false.
                val resultBasket = result.getOrThrow()
                try {
                    callback(true, resultBasket, null)
                } catch (e: Exception) {
                    // errors thrown by the callback are ignored
                }
            }
        } catch (e: Exception) {
            callback(false, null, ErrorResponseType(exception = Exception("Unable to execute the function")))
        }
    }
}
