package eu.zensarel.rceandroidlibrary.tariff

import android.content.Context
import eu.zensarel.rceandroidlibrary.gateway.executeForResult
import eu.zensarel.rceandroidlibrary.gateway.mediaSerialNumber
import eu.zensarel.rceandroidlibrary.library.webservice.entities.RequestAcceptPayment
import eu.zensarel.rceandroidlibrary.library.webservice.entities.RequestAddItem
import eu.zensarel.rceandroidlibrary.library.webservice.entities.RequestDeleteItem
import eu.zensarel.rceandroidlibrary.network.ApiClientProvider
import eu.zensarel.rceandroidlibrary.shared.entities.ordermanagement.Payment
import eu.zensarel.rceandroidlibrary.shared.entities.ordermanagement.ResultBasket
import eu.zensarel.rceandroidlibrary.shared.entities.ordermanagement.ResultDeleteItem
import eu.zensarel.rceandroidlibrary.shared.entities.ordermanagement.ResultOrder
import eu.zensarel.rceandroidlibrary.shared.entities.ordermanagement.ResultPayment
import eu.zensarel.rceandroidlibrary.shared.entities.products.ItemInfoWebApi
import eu.zensarel.rceandroidlibrary.shared.entities.standard.ContextWebApi
import eu.zensarel.rceandroidlibrary.shared.entities.support.MediaType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * Basket and payment requests of the sales web service.
 */
internal class TariffGateway(val context: Context, val contextWebApi: ContextWebApi, val scope: CoroutineScope) {

    fun paymentSubmit(profileId: Int, productsList: Array<Payment>): Deferred<Result<ResultPayment>> = scope.async(Dispatchers.IO) {
        ApiClientProvider.getInstance(context)?.getOtherService()
            ?.acceptPayment(RequestAcceptPayment(contextWebApi, orderId = profileId, distributionOfPayments = productsList))
            .executeForResult()
    }
}

internal fun deleteBasketItem(gateway: TariffGateway, orderId: Int, orderItemId: Int): Result<ResultDeleteItem> =
    ApiClientProvider.getInstance(gateway.context)?.getOtherService()
        ?.deleteItem(RequestDeleteItem(gateway.contextWebApi, orderItemId, orderId))
        .executeForResult()

internal fun clearBasket(gateway: TariffGateway): Result<ResultBasket> =
    ApiClientProvider.getInstance(gateway.context)?.getOtherWrapper(gateway.contextWebApi)
        ?.clearBasket(gateway.contextWebApi, mediaSerialNumber, 0)
        .executeForResult()

internal fun TariffGateway.addItemAsync(itemInfo: ItemInfoWebApi, mediaType: MediaType, orderId: Int?): Deferred<Result<ResultOrder>> =
    scope.async(Dispatchers.IO) {
        ApiClientProvider.getInstance(context)?.getOtherService()
            ?.addItem(RequestAddItem(contextWebApi, itemInfo = itemInfo, mediaSerialNumber = mediaSerialNumber,
                mediaUnicityId = 0, mediaType = mediaType, orderId = orderId, userCode = null))
            .executeForResult()
    }
