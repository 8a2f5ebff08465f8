/*
 * Fetches information for one item id and media type and reports it through a callback that takes
 * a success flag, the results array and an error. run() gets the shared item gateway from
 * GatewayHolder, creating it on first use. It then launches ItemInfoFetcher as an async block on
 * Dispatchers.IO in that gateway's scope and suspends until the block finishes. The Result is
 * folded into a single callback call. An exception raised before or while awaiting leads to a
 * generic failure callback instead.
 */
package eu.zensarel.rceandroidlibrary.calls

import android.content.Context
import eu.zensarel.rceandroidlibrary.RCE
import eu.zensarel.rceandroidlibrary.gateway.GatewayHolder
import eu.zensarel.rceandroidlibrary.items.ItemGateway
import eu.zensarel.rceandroidlibrary.items.ItemInfoFetcher
import eu.zensarel.rceandroidlibrary.library.extensions.toTreat
import eu.zensarel.rceandroidlibrary.shared.entities.error.ErrorResponseType
import eu.zensarel.rceandroidlibrary.shared.entities.error.RceException
import eu.zensarel.rceandroidlibrary.shared.entities.products.ItemInfoWebApi
import eu.zensarel.rceandroidlibrary.shared.entities.support.MediaType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

public class TariffInfoFetchCoroutine(
    private val rce: RCE,
    private val itemId: Int,
    private val mediaType: MediaType,
    private val callback: (Boolean, Array<ItemInfoWebApi>?, ErrorResponseType?) -> Unit,
) {

    public suspend fun run() {
        try {
            rce.refreshStartTime()
            val coroutineScope = rce.rceCoroutineScope
            val contextWebApi = rce.contextWebApi
            val context: Context = rce.context

            // The shared gateway is created once, and only when a settings mode is set
            val getOrCreateGateway: () -> ItemGateway = {
                if (GatewayHolder.itemGateway == null) {
                    if (CardSettings.mode != null) {
                        GatewayHolder.itemGateway = ItemGateway(context, contextWebApi, coroutineScope)
                    } else {
                        // Thrown when no gateway exists yet and no mode is set; the outer catch
                        // turns it into the generic failure callback.
                        throw Exception("Unmanaged new gateway instance")
                    }
                }
                GatewayHolder.itemGateway!!
            }

            // The lambda runs twice here, but the second call finds the stored gateway and returns
            // the same instance, so the job runs in the scope of the gateway it fetches with.
            val call = getOrCreateGateway().scope.async(
                Dispatchers.IO,
                block = ItemInfoFetcher(gateway = getOrCreateGateway() , itemId, mediaType)
            )
            call.await().fold(
                onSuccess = { results: Array<ItemInfoWebApi> ->
                    try {
                        callback(true, results, null)
                    } catch (ignore: Exception) {
                        // An exception thrown by the caller's callback is handled here, so it
                        // never reaches the outer catch and never triggers a second callback.
                        ignore.toTreat()
                    }
                },
                onFailure = { e: Throwable ->
                    try {
                        // An RceException keeps its own error description; any other throwable is
                        // rewrapped using only its localized message.
                        callback(
                            false,
                            null,
                            if (e is RceException) e.errorResponseType else
                                ErrorResponseType(exception = Exception(e.localizedMessage))
                        )
                    } catch (ignore: Exception) {
                        ignore.toTreat()
                    }
                }
            )
        } catch (e: Exception) {
            e.toTreat()
            callback(
                false,
                null,
                ErrorResponseType(exception = Exception("Unable to execute the function"))
            )
        }
    }
}
