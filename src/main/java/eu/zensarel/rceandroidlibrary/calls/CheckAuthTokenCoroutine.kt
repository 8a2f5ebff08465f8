/*
 * Asks the product gateway whether a session's auth token is valid and reports through a callback:
 * true plus the gateway's Boolean on success, false plus an ErrorResponseType on failure. Unlike
 * the basket call, no network check comes before the request.
 */
package eu.zensarel.rceandroidlibrary.calls

import eu.zensarel.rceandroidlibrary.RCE
import eu.zensarel.rceandroidlibrary.gateway.GatewayHolder
import eu.zensarel.rceandroidlibrary.library.extensions.toTreat
import eu.zensarel.rceandroidlibrary.product.checkAuthTokenAsync
import eu.zensarel.rceandroidlibrary.shared.entities.error.ErrorResponseType
import eu.zensarel.rceandroidlibrary.shared.entities.error.RceException

internal suspend fun RCE.checkAuthTokenCoroutine(
    sessionId: String,
    completionHandler: (Boolean, Boolean?, ErrorResponseType?) -> Unit
) {
    try {
        refreshStartTime()
        val result: Result<Boolean> = GatewayHolder
            .productGateway(rceCoroutineScope,contextWebApi,context)
            .checkAuthTokenAsync(sessionId).await()
        result.fold({
            try {
                // The first true only means the request succeeded. The second argument is the
                // token check result itself, which can be false.
                completionHandler(true, it, null)
            } catch (e: Exception) {
                e.toTreat()
            }
        }, {
            try {
                if (it is RceException) completionHandler(false, null, it.errorResponseType)
                else completionHandler(false, null, ErrorResponseType(exception = Exception(it.localizedMessage)))
            } catch (e: Exception) {
                e.toTreat()
            }
        })
    } catch (e: Exception) {
        e.toTreat()
        completionHandler(false, null, ErrorResponseType(exception = Exception("Unable to execute the function")))
    }
}
