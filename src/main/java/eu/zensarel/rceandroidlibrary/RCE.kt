/*
 * Wraps the SDK's network and NFC operations behind callback methods. Building an RCE writes its
 * server URLs and certificate into shared settings and clears the cached API client and gateways
 * so they are rebuilt with them. Each operation blocks the calling thread in runBlocking while a
 * coroutine function or call object does the work and reports through the completion handler. If
 * that work throws, the exception is passed to toTreat and the handler gets a failure. NFC
 * switching goes through NfcControls with the context given at construction.
 */
package eu.zensarel.rceandroidlibrary

import android.app.Activity
import android.content.Context
import eu.zensarel.rceandroidlibrary.calls.CardSettings
import eu.zensarel.rceandroidlibrary.calls.DeleteItemCall
import eu.zensarel.rceandroidlibrary.calls.FetchBasketCall
import eu.zensarel.rceandroidlibrary.calls.InitGatewayCall
import eu.zensarel.rceandroidlibrary.calls.managerMediaDetailsCoroutine
import eu.zensarel.rceandroidlibrary.calls.readCardCoroutine
import eu.zensarel.rceandroidlibrary.calls.NfcWriteFlow
import eu.zensarel.rceandroidlibrary.calls.checkAuthTokenCoroutine
import eu.zensarel.rceandroidlibrary.calls.getAuthTokenCoroutine
import eu.zensarel.rceandroidlibrary.calls.addTariffToBasketCoroutine
import eu.zensarel.rceandroidlibrary.library.nfc.interfaces.NfcUserInterface
import eu.zensarel.rceandroidlibrary.library.nfc.NfcControls
import eu.zensarel.rceandroidlibrary.gateway.GatewayHolder
import eu.zensarel.rceandroidlibrary.network.ApiClient
import eu.zensarel.rceandroidlibrary.library.extensions.toTreat
import eu.zensarel.rceandroidlibrary.shared.AUTH_SERVER_URL_DEFINED_BY_APPLICATION
import eu.zensarel.rceandroidlibrary.shared.BASE_SERVER_URL_DEFINED_BY_APPLICATION
import eu.zensarel.rceandroidlibrary.shared.CERT_RAW_RES_ID
import eu.zensarel.rceandroidlibrary.shared.IS_NFC_IN_SDK_ACTIVATED
import eu.zensarel.rceandroidlibrary.shared.entities.error.ErrorResponseType
import eu.zensarel.rceandroidlibrary.shared.entities.nfc.NfcWritingTypeEnum
import eu.zensarel.rceandroidlibrary.shared.entities.ordermanagement.ResultBasket
import eu.zensarel.rceandroidlibrary.shared.entities.ordermanagement.ResultDeleteItem
import eu.zensarel.rceandroidlibrary.shared.entities.ordermanagement.ResultOrder
import eu.zensarel.rceandroidlibrary.shared.entities.products.ItemInfoWebApi
import eu.zensarel.rceandroidlibrary.shared.entities.standard.AccessMode
import eu.zensarel.rceandroidlibrary.shared.entities.standard.AccessType
import eu.zensarel.rceandroidlibrary.shared.entities.standard.ContextWebApi
import eu.zensarel.rceandroidlibrary.shared.entities.standard.SalesMode
import eu.zensarel.rceandroidlibrary.shared.entities.support.MediaManager
import eu.zensarel.rceandroidlibrary.shared.entities.support.MediaType
import eu.zensarel.rceandroidlibrary.shared.entities.support.OperationMediaResult
import eu.zensarel.rceandroidlibrary.types.CardType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/**
 * The default contextWebApi is built again for each RCE made without one, so its last value
 * depends on CardSettings.cardType at that moment. context has no default, so callers who skip
 * contextWebApi must pass context by name.
 */
class RCE(
    internal val contextWebApi: ContextWebApi = ContextWebApi(
        AccessType.mobile,
        "fr-FR",
        "ticketingnfcsdk.NO_SESSION_ID",
        AccessMode.ConnectedMedia,
        SalesMode.CAD,
        if (CardSettings.cardType == CardType.SELBEREX) "01TWX--ARGT------01" else "25TW-MINEVEL-----"
    ),
    internal val context: Context,
    internal val baseServerUrl: String = "",
    internal val authServerUrl: String = "",
    internal val certificateRawResId: Int = 0
) {

    /**
     * Scope owned by this instance; its coroutines run on the shared Default thread pool, not on
     * the caller's thread.
     */
    internal val rceCoroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Default)

    /**
     * The server settings are global, so the most recently created RCE sets the URLs and certificate
     * for every caller.
     */
    init {
        // These shared values are written before the client and gateways are cleared below, so
        // anything built after this init reads this instance's URLs and certificate.
        BASE_SERVER_URL_DEFINED_BY_APPLICATION = baseServerUrl
        AUTH_SERVER_URL_DEFINED_BY_APPLICATION = authServerUrl
        CERT_RAW_RES_ID = certificateRawResId
        // The shared clients and gateways keep the addresses and context they were built with:
        // they are built again for this instance.
        ApiClient.instance = null
        // All of these gateway fields are cleared together so none keeps settings from an earlier
        // RCE. A field added to GatewayHolder needs the same reset here.
        with(GatewayHolder) { gateway = null; tariffGateway = null; itemGateway = null; statusGateway = null; productGateway = null; mediaOperationController = null }
    }

    /**
     * runBlocking blocks the calling thread until the call returns. Avoid calling this from the
     * main thread if the request is slow.
     */
    fun getAuthToken(completionHandler: (Boolean, String?, ErrorResponseType?) -> Unit) {
        // This try/catch shape repeats in the operation methods below: an exception escaping the
        // call is logged by toTreat and turned into a (false, null, error) callback.
        try {
            runBlocking {
                // this@RCE is needed because plain this inside runBlocking is the CoroutineScope,
                // not the RCE.
                getAuthTokenCoroutine(this@RCE, completionHandler)
            }
        } catch (e: Exception) {
            e.toTreat()
            // The error carries a new generic exception rather than e, so the caller sees only the
            // fixed message; the real cause reaches toTreat only.
            completionHandler(
                false,
                null,
                ErrorResponseType(exception = Exception("Unable to execute the function"))
            )
        }
    }

    /**
     * Only the session id and handler are passed on; the token check gets no reference to this
     * RCE.
     */
    fun checkAuthToken(sessionId: String, completionHandler: (Boolean, Boolean?, ErrorResponseType?) -> Unit) {
        try {
            runBlocking {
                checkAuthTokenCoroutine(
                    sessionId,
                    completionHandler
                )
            }
        } catch (e: Exception) {
            e.toTreat()
            completionHandler(
                false,
                null,
                ErrorResponseType(exception = Exception("Unable to execute the function"))
            )
        }
    }

    fun clearBasket(completionHandler: (Boolean, ResultBasket?, ErrorResponseType?) -> Unit) {
        try {
            runBlocking {
                // The trailing () invokes the call object right after it is built, so the request
                // runs inside the blocking scope.
                FetchBasketCall(
                    this@RCE,
                    completionHandler
                )()
            }
        } catch (e: Exception) {
            e.toTreat()
            completionHandler(
                false,
                null,
                ErrorResponseType(exception = Exception("Unable to execute the function"))
            )
        }
    }

    fun checkService(completionHandler: (Boolean, Boolean?, ErrorResponseType?) -> Unit) {
        try {
            runBlocking {
                // Reports the service state as the Boolean? in the handler; null is sent on
                // failure.
                InitGatewayCall(
                    this@RCE,
                    completionHandler
                )()
            }
        } catch (e: Exception) {
            e.toTreat()
            completionHandler(
                false,
                null,
                ErrorResponseType(exception = Exception("Unable to execute the function"))
            )
        }
    }

    /**
     * A null orderId is passed through unchanged to addTariffToBasketCoroutine.
     */
    fun addTariffToBasket(
        itemInfo: ItemInfoWebApi,
        mediaType: MediaType,
        orderId: Int?,
        completionHandler: (Boolean, ResultOrder?, ErrorResponseType?) -> Unit
    ) {
        try {
            runBlocking {
                // Unlike the call objects, this coroutine receives the handler first and no RCE
                // reference.
                addTariffToBasketCoroutine(
                    completionHandler,
                    itemInfo,
                    mediaType,
                    orderId
                )
            }
        } catch (e: Exception) {
            e.toTreat()
            completionHandler(
                false,
                null,
                ErrorResponseType(exception = Exception("Unable to execute the function"))
            )
        }
    }

    fun deleteTariffToBasket(
        orderItemId: Int,
        orderId: Int,
        completionHandler: (Boolean, ResultDeleteItem?, ErrorResponseType?) -> Unit
    ) {
        try {
            runBlocking {
                // Argument order matters: the item id comes before the order id, and both are Int,
                // so swapping them would still compile.
                DeleteItemCall(
                    this@RCE,
                    completionHandler,
                    orderItemId,
                    orderId
                )()
            }
        } catch (e: Exception) {
            e.toTreat()
            completionHandler(
                false,
                null,
                ErrorResponseType(exception = Exception("Unable to execute the function"))
            )
        }
    }

    /**
     * An Activity is required because the read runs through the device's NFC on the screen the
     * user is on.
     */
    fun readCard(
        activity: Activity,
        nfcUserInterface: NfcUserInterface,
        completionHandler: (Boolean, OperationMediaResult?, ErrorResponseType?, NfcWritingTypeEnum?) -> Unit
    ) {

        try {
            runBlocking {
                readCardCoroutine(
                    this@RCE,
                    completionHandler,
                    activity,
                    nfcUserInterface
                )
            }
        } catch (e: Exception) {
            e.toTreat()
            // NO_WRITING in the fourth slot tells the caller that nothing was written to the card.
            completionHandler(
                false,
                null,
                ErrorResponseType(exception = Exception("Unable to execute the function")),
                NfcWritingTypeEnum.NO_WRITING
            )
        }

    }

    fun managerMediaDetails(completionHandler: (Boolean, MediaManager?, ErrorResponseType?) -> Unit) {
        try {
            runBlocking {
                managerMediaDetailsCoroutine(
                    this@RCE,
                    completionHandler
                )
            }
        } catch (e: Exception) {
            e.toTreat()
            // Here the caught exception itself is returned in the error, unlike the other methods,
            // which send a generic message.
            completionHandler(false, null, ErrorResponseType(exception = e))
        }
    }

    fun updateCard(
        activity: Activity, nfcUserInterface: NfcUserInterface,
        completionHandler: (Boolean, OperationMediaResult?, ErrorResponseType?, NfcWritingTypeEnum?) -> Unit
    ) {
        try {
            runBlocking {
                // The write flow gets the handler, activity and UI callbacks but not this RCE.
                NfcWriteFlow(
                    completionHandler,
                    activity,
                    nfcUserInterface
                )
            }
        } catch (e: Exception) {
            e.toTreat()
            completionHandler(
                false,
                null,
                ErrorResponseType(exception = Exception("Unable to execute the function")),
                NfcWritingTypeEnum.NO_WRITING
            )
        }
    }

    fun enableNfcForSdk() {
        try {
            // Failures are only logged; the caller gets no result, so isNfcSdkEnabled is the way
            // to check the switch afterwards.
            NfcControls.enableNfcForSdkFor(context)
        } catch (e: Exception) {
            e.toTreat()
        }
    }

    fun disableNfcForSdk() {
        try {
            NfcControls.disableNfcForSdkFor(context)
        } catch (e: Exception) {
            e.toTreat()
        }
    }

    /**
     * Returns true when the flag was never stored and also when the preferences cannot be read, so
     * NFC counts as on unless it was explicitly turned off.
     */
    fun isNfcSdkEnabled(): Boolean {

        var isEnabled = true
        try {
            // Read the SDK's NFC switch from the shared preferences
            val sharedPref = context.getSharedPreferences(
                context.getString(R.string.shared_preferences_files_key),
                Context.MODE_PRIVATE
            )
            isEnabled = sharedPref.getBoolean(IS_NFC_IN_SDK_ACTIVATED, true)
        } catch (e: Exception) {
            e.toTreat()
        }
        return isEnabled
    }

    companion object {
        /**
         * Shared by every RCE and set when the class is first loaded; nanoTime values mean
         * something only as differences between two readings.
         */
        var startTime = System.nanoTime()
    }

    /**
     * Resets the shared start time, which affects every RCE instance at once.
     */
    internal fun refreshStartTime() {
        try {
            startTime = System.nanoTime()
        } catch (e: Exception) {
            e.toTreat()
        }
    }

}
