package fr.selberex.android.passeasy.data.scripts

import android.os.Handler
import eu.zensarel.rceandroidlibrary.shared.entities.error.ErrorResponseType
import eu.zensarel.rceandroidlibrary.shared.entities.products.ItemWebApi
import fr.selberex.android.extension.findProductByCode
import fr.selberex.android.passeasy.data.mappers.SaleableMapper
import fr.selberex.android.passeasy.domain.entities.Card
import fr.selberex.android.passeasy.domain.entities.Saleable
import fr.selberex.android.repository.productlocalization.ProductLocalizationRepositoryInterface

/**
 * Ends a card read: the tariff list becomes the card's saleables, then the callback is called on
 * the handler's thread, where the pending read timeout is cancelled.
 */
object TariffListCompletionHandler {
    fun create(
        productLocalizationRepository: ProductLocalizationRepositoryInterface,
        card: Card,
        handler: Handler,
        callback: Callback
    ): (Boolean, Array<ItemWebApi>?, ErrorResponseType?) -> Unit = { success, result, _ ->
        if (success && result != null) {
            card.saleables = result.map { itemWebApi ->
                Saleable(productLocalizationRepository.all.findProductByCode(itemWebApi.productCode), itemWebApi)
                    .also { SaleableMapper.applyItemWebApi(it, itemWebApi) }
            }
        }
        handler.post {
            handler.removeCallbacksAndMessages(null)
            if (success && result != null) callback.onSuccess(card) else callback.onError(RCEErrorEnum.READ_ERROR)
        }
    }
}
