package eu.zensarel.rceandroidlibrary.core

import android.content.Context
import eu.zensarel.rceandroidlibrary.network.ApiClientProvider
import eu.zensarel.rceandroidlibrary.network.GatewayFactory
import eu.zensarel.rceandroidlibrary.shared.entities.standard.ContextWebApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * Service check: the device is online and the sales web service client can be built.
 */
internal class CoreGateway(val context: Context, val contextWebApi: ContextWebApi, val scope: CoroutineScope) {
    fun contextCheck(context: Context): Deferred<Result<Boolean>> = scope.async(Dispatchers.IO) {
        initCoreGateway(context, this@CoreGateway)
    }
}

internal suspend fun initCoreGateway(context: Context, gateway: CoreGateway): Result<Boolean> = runCatching {
    GatewayFactory.testNetworkAvailability(context, gateway.contextWebApi, gateway.scope).await() &&
        ApiClientProvider.getInstance(context)?.getOtherWrapper(gateway.contextWebApi) != null
}
