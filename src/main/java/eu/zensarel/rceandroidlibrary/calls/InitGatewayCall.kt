/*
 * Creates or reuses the core gateway and runs initCoreGateway on it, reporting through a callback
 * of a success flag, a Boolean value and an error. Unlike the basket calls, it skips the network
 * check and uses GatewayHolder.gateway rather than the tariff gateway.
 */
package eu.zensarel.rceandroidlibrary.calls

import eu.zensarel.rceandroidlibrary.RCE
import eu.zensarel.rceandroidlibrary.core.CoreGateway
import eu.zensarel.rceandroidlibrary.core.initCoreGateway
import eu.zensarel.rceandroidlibrary.gateway.GatewayHolder
import eu.zensarel.rceandroidlibrary.mode.CardMode
import eu.zensarel.rceandroidlibrary.shared.entities.error.ErrorResponseType
import eu.zensarel.rceandroidlibrary.shared.entities.error.RceException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class InitGatewayCall(
    private val rce: RCE,
    private val callback: (Boolean, Boolean?, ErrorResponseType?) -> Unit
) {
    suspend operator fun invoke(){
        try{
            rce.refreshStartTime()

            val coroutineScope = rce.rceCoroutineScope
            val webapi = rce.contextWebApi
            val thisContext =  rce.context

            // The parentheses make also apply only to a newly created instance, so an existing
            // gateway is reused untouched.
            val coreGateway = GatewayHolder.gateway ?: (when (CardSettings.mode) {
                CardMode.MOBILE -> CoreGateway(thisContext, webapi, coroutineScope)
                else -> throw Exception("Unmanaged new gateway instance")
            }.also {
                GatewayHolder.gateway = it
            })

            var result: Result<Boolean> = coreGateway.scope.async(Dispatchers.IO) {
                initCoreGateway(thisContext, coreGateway)
            }.await()
            if(result.isFailure){
                val exceptCause = result.exceptionOrNull()
                try {
                    // A failure that is not an Exception, such as an Error, reaches the callback
                    // with no error object; Exceptions other than RceException are passed on as
                    // they are, not rewrapped.
                    if(exceptCause is Exception){
                        callback(false, null, if (exceptCause is RceException) exceptCause.errorResponseType else ErrorResponseType(exception = exceptCause))
                    } else {
                        callback(false, null, null)
                    }
                } catch (e: Exception) {
                    // errors thrown by the callback are ignored
                }
            } else{
                val iscore = result.getOrThrow()
                try {
                    // The first argument carries the Boolean returned by initCoreGateway, so a
                    // completed call can still report false, while the second argument is always
                    // true.
                    callback(iscore, true, null)
                } catch (e: Exception) {
                    // errors thrown by the callback are ignored
                }
            }
        }catch (e: Exception) {
            callback(false, null, ErrorResponseType(exception = Exception("Unable to execute the function")))
        }
    }
}
