package eu.zensarel.rceandroidlibrary.product

import android.content.Context
import eu.zensarel.rceandroidlibrary.functions.token.entities.CheckAuthTokenResponse
import eu.zensarel.rceandroidlibrary.gateway.executeForResult
import eu.zensarel.rceandroidlibrary.network.ApiClientProvider
import eu.zensarel.rceandroidlibrary.shared.entities.error.RceException
import eu.zensarel.rceandroidlibrary.shared.entities.standard.ContextWebApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * Authentication token requests (WS_VAD_AUTH).
 */
internal class ProductGateway(val context: Context, val contextWebApi: ContextWebApi, val coroutineScope: CoroutineScope) {
    val authWrapper get() = ApiClientProvider.getInstance(context)?.getAuthWrapper(contextWebApi)
}

internal class WebGatewayOperation(private val gateway: ProductGateway) {
    fun call(): Result<String> = gateway.authWrapper?.getAuthToken(gateway.contextWebApi).executeForResult()
}

internal fun ProductGateway.checkAuthTokenAsync(sessionId: String): Deferred<Result<Boolean>> =
    coroutineScope.async(Dispatchers.IO) {
        authWrapper?.checkAuthToken(contextWebApi, sessionId).executeForResult<CheckAuthTokenResponse>().mapCatching {
            it.errorResponseType?.let { error -> throw RceException(error) }
            it.isAuthTokenValid
        }
    }
