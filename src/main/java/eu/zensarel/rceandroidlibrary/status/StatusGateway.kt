package eu.zensarel.rceandroidlibrary.status

import android.content.Context
import eu.zensarel.rceandroidlibrary.gateway.executeForResult
import eu.zensarel.rceandroidlibrary.library.webservice.entities.RequestUpdateStatusOrder
import eu.zensarel.rceandroidlibrary.network.ApiClientProvider
import eu.zensarel.rceandroidlibrary.shared.entities.ordermanagement.NewStatus
import eu.zensarel.rceandroidlibrary.shared.entities.standard.ContextWebApi
import kotlinx.coroutines.CoroutineScope

/**
 * Order status requests of the sales web service.
 */
internal class StatusGateway(val context: Context, val contextWebApi: ContextWebApi, val scope: CoroutineScope)

internal class StatusUpdater(private val gateway: StatusGateway, private val orderId: Int, private val status: NewStatus) :
    suspend (CoroutineScope) -> Result<Int?> {
    override suspend fun invoke(scope: CoroutineScope): Result<Int?> =
        ApiClientProvider.getInstance(gateway.context)?.getOtherService()
            ?.updateStatusOrder(RequestUpdateStatusOrder(gateway.contextWebApi, orderId, status))
            .executeForResult()
}
