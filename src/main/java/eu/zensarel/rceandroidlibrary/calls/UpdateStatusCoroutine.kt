/*
 * Sends a new status for one order and reports the outcome through a callback that takes a success
 * flag, an integer result and an error. run() gets or creates the shared status gateway in
 * GatewayHolder and runs StatusUpdater as an async block on Dispatchers.IO in that gateway's
 * scope. It suspends until the block finishes and folds the Result into one callback call. The
 * integer is -1 on every failure path; on success it is the updater's value, or 0 when that value
 * is null.
 */
package eu.zensarel.rceandroidlibrary.calls

import android.content.Context
import eu.zensarel.rceandroidlibrary.RCE
import eu.zensarel.rceandroidlibrary.gateway.GatewayHolder
import eu.zensarel.rceandroidlibrary.status.StatusGateway
import eu.zensarel.rceandroidlibrary.status.StatusUpdater
import eu.zensarel.rceandroidlibrary.library.extensions.toTreat
import eu.zensarel.rceandroidlibrary.shared.entities.error.ErrorResponseType
import eu.zensarel.rceandroidlibrary.shared.entities.error.RceException
import eu.zensarel.rceandroidlibrary.shared.entities.ordermanagement.NewStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

public class UpdateStatusCoroutine(
    private val rce: RCE,
    private val orderId: Int,
    private val status: NewStatus,
    private val callback: (Boolean, Int, ErrorResponseType?) -> Unit,
    ) {

    public suspend fun run() {
        // Called outside the try block, so an exception from it propagates to the caller instead
        // of producing a -1 callback.
        rce.refreshStartTime()
        try {
            val coroutineScope = rce.rceCoroutineScope
            val contextWebApi = rce.contextWebApi
            val context: Context = rce.context

            // The shared gateway is created once, and only when a settings mode is set
            val getOrCreateGateway: () -> StatusGateway = {
                if (GatewayHolder.statusGateway == null) {
                    if (CardSettings.mode != null) {
                        GatewayHolder.statusGateway = StatusGateway(context, contextWebApi, coroutineScope)
                    } else {
                        // Thrown when no status gateway exists and no mode is set; the outer catch
                        // reports it as a failure with -1.
                        throw Exception("Unmanaged new gateway instance")
                    }
                }
                GatewayHolder.statusGateway!!
            }

            val call = getOrCreateGateway().scope.async(
                Dispatchers.IO,
                block = StatusUpdater(gateway = getOrCreateGateway(), orderId, status),
            )
            call.await().fold(
                onSuccess = { results: Int? ->
                    try {
                        // A null result still counts as success and is reported as 0, so callers
                        // cannot tell it apart from an actual 0.
                        callback(true, results ?: 0, null)
                    } catch (ignore: Exception) {
                        ignore.toTreat()
                    }
                },
                onFailure = { e: Throwable ->
                    try {
                        // A failure always reports -1. An RceException passes its own error
                        // description, and any other throwable is rewrapped from its localized
                        // message.
                        callback(
                            false,
                            -1,
                            if (e is RceException) e.errorResponseType else
                                ErrorResponseType(exception = Exception(e.localizedMessage))
                        )
                    } catch (ignore: Exception) {
                        ignore.toTreat()
                    }
                }
            )
        } catch (e: Exception) {
            // Reached when gateway creation throws or the awaited job itself throws. Callback
            // exceptions inside the fold are caught earlier and never get here.
            e.toTreat()
            callback(
                false,
                -1,
                ErrorResponseType(exception = Exception("Unable to execute the function"))
            )
        }
    }
}
