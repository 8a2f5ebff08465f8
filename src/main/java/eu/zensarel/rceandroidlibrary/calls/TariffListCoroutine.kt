/*
 * Clears the basket and, only if that succeeds, fetches the item list for the given product types
 * and media type. The outcome goes to a callback with a success flag, the item array and an error.
 * run() is not a suspend function: it passes a listener to rce.clearBasket, and inside that
 * listener runBlocking drives an async ItemListFetcher job. That job runs on Dispatchers.IO in the
 * shared item gateway's scope. Three nested catch levels cover failures in the fetch path,
 * failures that escape runBlocking, and failures thrown by the clearBasket call itself.
 */
package eu.zensarel.rceandroidlibrary.calls

import android.content.Context
import eu.zensarel.rceandroidlibrary.RCE
import eu.zensarel.rceandroidlibrary.gateway.GatewayHolder
import eu.zensarel.rceandroidlibrary.items.ItemGateway
import eu.zensarel.rceandroidlibrary.items.ItemListFetcher
import eu.zensarel.rceandroidlibrary.library.extensions.toTreat
import eu.zensarel.rceandroidlibrary.shared.entities.error.ErrorResponseType
import eu.zensarel.rceandroidlibrary.shared.entities.error.RceException
import eu.zensarel.rceandroidlibrary.shared.entities.products.ItemWebApi
import eu.zensarel.rceandroidlibrary.shared.entities.support.MediaType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking

public class TariffListCoroutine(
    val rce: RCE,
    val callback: (Boolean, Array<ItemWebApi>?, ErrorResponseType?) -> Unit,
    val productTypes: Array<String>,
    val mediaType: MediaType,

    ) {

    fun run() {
        // Called before the try block, so an exception from it propagates to the caller of run()
        // rather than reaching the callback.
        rce.refreshStartTime()
        try {
            // The item list is only fetched once the basket has been cleared
            rce.clearBasket { basketCleared, basket, errorResponseType ->
                try {
                    // runBlocking blocks the listener's thread until the awaited fetch finishes,
                    // which lets this non-suspending listener call await().
                    runBlocking {
                        try {
                            // A reported error takes precedence: when one is present it is
                            // forwarded as is, even if basketCleared is true.
                            if (errorResponseType != null) {
                                callback(
                                    false,
                                    null,
                                    errorResponseType
                                )
                            } else if (!basketCleared) {
                                // A basket that was not cleared and has no error description
                                // yields a failure with both the result and the error null, and no
                                // fetch is made.
                                callback(
                                    false,
                                    null,
                                    null,
                                )
                            } else {
                                val coroutineScope = rce.rceCoroutineScope
                                val contextWebApi = rce.contextWebApi
                                val context: Context = rce.context

                                // The shared gateway is created once, and only when a settings mode is set
                                val getOrCreateGateway: () -> ItemGateway = {
                                    if (GatewayHolder.itemGateway == null) {
                                        if (CardSettings.mode != null) {
                                            GatewayHolder.itemGateway =
                                                ItemGateway(context, contextWebApi, coroutineScope)
                                        } else {
                                            throw Exception("Unmanaged new gateway instance")
                                        }
                                    }
                                    GatewayHolder.itemGateway!!
                                }

                                // Both calls to the lambda return the same stored gateway, and the
                                // first call creates it if needed.
                                val call = getOrCreateGateway().scope.async(
                                    Dispatchers.IO,
                                    block = ItemListFetcher(
                                        gateway = getOrCreateGateway(),
                                        mediaType,
                                        productTypes
                                    )
                                )
                                call.await().fold(
                                    onSuccess = { results: Array<ItemWebApi> ->
                                        try {
                                            callback(true, results, null)
                                        } catch (ignore: Exception) {
                                            ignore.toTreat()
                                        }
                                    },
                                    onFailure = { e: Throwable ->
                                        try {
                                            // An RceException keeps its own error description; any
                                            // other throwable is rewrapped from its localized
                                            // message only.
                                            callback(
                                                false,
                                                null,
                                                if (e is RceException) e.errorResponseType else
                                                    ErrorResponseType(exception = Exception(e.localizedMessage)
                                                    )
                                            )
                                        } catch (ignore: Exception) {
                                            ignore.toTreat()
                                        }
                                    }
                                )
                            }
                        } catch (e: Exception) {
                            // Reached when gateway creation throws or the awaited job throws
                            // instead of returning a failed Result. Unlike the onFailure branch,
                            // it wraps the original exception itself rather than just its message.
                            e.toTreat()
                            try {
                                callback(
                                    false,
                                    null,
                                    if (e is RceException) e.errorResponseType else
                                        ErrorResponseType(exception = e)
                                )
                            } catch (ignore: Exception) {
                                ignore.toTreat()
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Handled with toTreat only: no callback is made for an exception that escapes
                    // runBlocking.
                    e.toTreat()
                }
            }

        } catch (e: Exception) {
            // Covers exceptions thrown by the clearBasket call itself, outside the listener, which
            // has its own catch.
            e.toTreat()
            callback(
                false,
                null,
                ErrorResponseType(exception = Exception("Unable to execute the function"))
            )
        }
    }
}
