package eu.zensarel.rceandroidlibrary.gateway

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import eu.zensarel.rceandroidlibrary.core.CoreGateway
import eu.zensarel.rceandroidlibrary.items.ItemGateway
import eu.zensarel.rceandroidlibrary.nfc.NfcManagerProvider
import eu.zensarel.rceandroidlibrary.operation.MediaOperationController
import eu.zensarel.rceandroidlibrary.product.ProductGateway
import eu.zensarel.rceandroidlibrary.shared.entities.error.ErrorResponseType
import eu.zensarel.rceandroidlibrary.shared.entities.error.ExceptionMessage
import eu.zensarel.rceandroidlibrary.shared.entities.error.RceException
import eu.zensarel.rceandroidlibrary.shared.entities.standard.ContextWebApi
import eu.zensarel.rceandroidlibrary.status.StatusGateway
import eu.zensarel.rceandroidlibrary.tariff.TariffGateway
import kotlinx.coroutines.CoroutineScope
import retrofit2.Call

/**
 * Gateways shared by all calls: each is created on first use and reused afterwards.
 */
internal object GatewayHolder {
    var gateway: CoreGateway? = null
    var tariffGateway: TariffGateway? = null
    var itemGateway: ItemGateway? = null
    var statusGateway: StatusGateway? = null
    var productGateway: ProductGateway? = null
    var mediaOperationController: MediaOperationController? = null

    fun tariffGateway(scope: CoroutineScope, contextWebApi: ContextWebApi, context: Context): TariffGateway =
        tariffGateway ?: TariffGateway(context, contextWebApi, scope).also { tariffGateway = it }

    fun productGateway(scope: CoroutineScope, contextWebApi: ContextWebApi, context: Context): ProductGateway =
        productGateway ?: ProductGateway(context, contextWebApi, scope).also { productGateway = it }

    fun getContextGateway(context: Context, contextWebApi: ContextWebApi, coroutineScope: CoroutineScope): CoreGateway =
        gateway ?: CoreGateway(context, contextWebApi, coroutineScope).also { gateway = it }

    fun getPaymentGateway(context: Context, contextWebApi: ContextWebApi, coroutineScope: CoroutineScope): TariffGateway =
        tariffGateway(coroutineScope, contextWebApi, context)

    fun getMediaOperationController(context: Context, contextWebApi: ContextWebApi, coroutineScope: CoroutineScope): MediaOperationController =
        mediaOperationController ?: MediaOperationController(context, contextWebApi, coroutineScope).also { mediaOperationController = it }
}

/**
 * Serial number of the card read last, sent with the requests about that card.
 */
internal val mediaSerialNumber: String
    get() = NfcManagerProvider.get()?.tagId ?: ""

/**
 * Runs the request and returns its body; an unanswered request or an error status becomes an
 * RceException carrying the server's error.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> Call<*>?.executeForResult(): Result<T> = try {
    val response = this?.execute() ?: throw Exception("Unable to execute the function")
    if (response.isSuccessful) {
        Result.success(response.body() as T)
    } else {
        val errorResponse: ErrorResponseType = Gson().fromJson(response.errorBody()?.string(), ErrorResponseType::class.java)
            ?: ErrorResponseType(exceptionMessageObject = ExceptionMessage(response.code(), response.message() ?: ""))
        errorResponse.exceptionMessage?.let {
            if (it.isNotEmpty()) {
                errorResponse.exceptionMessageObject = GsonBuilder().excludeFieldsWithoutExposeAnnotation()
                    .create().fromJson(it, ExceptionMessage::class.java)
            }
        }
        Result.failure(RceException(errorResponse))
    }
} catch (e: Exception) {
    Result.failure(e)
}
