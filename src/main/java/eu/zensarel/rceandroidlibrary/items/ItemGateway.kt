package eu.zensarel.rceandroidlibrary.items

import android.content.Context
import eu.zensarel.rceandroidlibrary.gateway.executeForResult
import eu.zensarel.rceandroidlibrary.gateway.mediaSerialNumber
import eu.zensarel.rceandroidlibrary.network.ApiClientProvider
import eu.zensarel.rceandroidlibrary.shared.entities.products.ItemInfoWebApi
import eu.zensarel.rceandroidlibrary.shared.entities.products.ItemWebApi
import eu.zensarel.rceandroidlibrary.shared.entities.standard.ContextWebApi
import eu.zensarel.rceandroidlibrary.shared.entities.support.MediaType
import eu.zensarel.rceandroidlibrary.shared.entities.support.PendingOperation
import kotlinx.coroutines.CoroutineScope

/**
 * Catalogue requests (saleable and deliverable items) for the card read last.
 */
internal class ItemGateway(val context: Context, val contextWebApi: ContextWebApi, val scope: CoroutineScope) {
    val salesRequests get() = ApiClientProvider.getInstance(context)?.getOtherWrapper(contextWebApi)
}

internal class ItemInfoFetcher(private val gateway: ItemGateway, private val itemId: Int, private val mediaType: MediaType) :
    suspend (CoroutineScope) -> Result<Array<ItemInfoWebApi>> {
    override suspend fun invoke(scope: CoroutineScope): Result<Array<ItemInfoWebApi>> =
        gateway.salesRequests?.getSaleableItemsInfo(gateway.contextWebApi, itemId, mediaSerialNumber, 0, mediaType).executeForResult()
}

internal class ItemListFetcher(private val gateway: ItemGateway, private val mediaType: MediaType, private val productTypes: Array<String>) :
    suspend (CoroutineScope) -> Result<Array<ItemWebApi>> {
    override suspend fun invoke(scope: CoroutineScope): Result<Array<ItemWebApi>> =
        gateway.salesRequests?.getSaleableItems(gateway.contextWebApi, mediaSerialNumber, 0, mediaType, productTypes).executeForResult()
}

internal class ItemGatewayRequest(private val itemGateway: ItemGateway, private val operationType: MediaType) {
    fun run(): Result<Array<PendingOperation>> =
        itemGateway.salesRequests?.getDeliverableItems(itemGateway.contextWebApi, mediaSerialNumber, 0, operationType).executeForResult()
}
