/*
 * Builds the request bodies for the tariff endpoints and hands them to the Retrofit interface,
 * returning the Call without running it. Every method first assembles a HeaderForApiCall from the
 * service id, language and caller credentials. The header's Android context comes from the weak
 * reference held here, while dumps use the context passed to the call. Tariff listing, tariff
 * loading and basket setting also attach a device dump. Clearing the basket and updating order
 * status send no dump.
 */
package eu.zensarel.sdkticketing.tariff.infra.httpgateway

import android.content.Context

import androidx.annotation.Keep

import eu.zensarel.sdkticketing.CallerCredentials
import eu.zensarel.sdkticketing.shared.entitiesforapicalls.ApplicationInfoForApiCall
import eu.zensarel.sdkticketing.shared.entitiesforapicalls.HMPInfoForApiCall
import eu.zensarel.sdkticketing.shared.entitiesforapicalls.HeaderForApiCall
import eu.zensarel.sdkticketing.tariff.domain.entities.BasketElement
import eu.zensarel.sdkticketing.tariff.domain.entities.ClearBasketREQ
import eu.zensarel.sdkticketing.tariff.domain.entities.ClearBasketRESP
import eu.zensarel.sdkticketing.tariff.domain.entities.LoadTariffREQ
import eu.zensarel.sdkticketing.tariff.domain.entities.LoadTariffRESP
import eu.zensarel.sdkticketing.tariff.domain.entities.SetBasketREQ
import eu.zensarel.sdkticketing.tariff.domain.entities.SetBasketRESP
import eu.zensarel.sdkticketing.tariff.domain.entities.TariffListREQ
import eu.zensarel.sdkticketing.tariff.domain.entities.TariffListRESP
import eu.zensarel.sdkticketing.tariff.domain.entities.UpdateStatusOrderREQ
import eu.zensarel.sdkticketing.tariff.domain.entities.UpdateStatusOrderRESP
import eu.zensarel.sdkticketing.tariff.domain.gatewayinterface.TariffGatewayInterface
import eu.zensarel.sdkticketing.types.global.InfoElement
import eu.zensarel.sdkticketing.validation.domain.entities.DUMP_TYPE
import eu.zensarel.sdkticketing.validation.domain.entities.Dump

import dump.DumpFactory

import java.lang.ref.WeakReference

import retrofit2.Call

/**
 * The gateway holds the context only weakly, so the header context can be null once the Context is
 * collected.
 */
@Keep
class HttpTariffGateway(
    private val tariffGatewayInterface: TariffGatewayInterface,
    private val contextWeakReference: WeakReference<Context>
) {
    fun getTariffList(
        serviceId: Int,
        language: String,
        callerCredentials: CallerCredentials,
        customerId: String,
        serialNumber: String,
        context: Context
    ): Call<TariffListRESP>? {
        // Only this header adds hmpInfo, which carries the customer id and serial number alongside
        // the service id. The service id fills both siId and cid, and the language fills both ipId
        // fields.
        val headerForApiCall = HeaderForApiCall(
            siId = serviceId,
            ipId = language,
            context = contextWeakReference.get(),
            appInfo = ApplicationInfoForApiCall(
                login = callerCredentials.login,
                password = callerCredentials.password,
                passphrase = callerCredentials.passphrase,
                ipId = language,
                cid = serviceId
            ),
            hmpInfo = HMPInfoForApiCall(
                context = contextWeakReference.get(),
                si = serviceId,
                id = customerId,
                sn = serialNumber
            )
        )
        // The dump is built with the context argument, not the weak reference, so it does not
        // depend on whether that Context is still alive.
        val helpMeDump: Dump =
            DumpFactory.createDump(DUMP_TYPE.RELOAD, serviceId.toString(), context)
        return tariffGatewayInterface.getTariffList(
            TariffListREQ(
                header = headerForApiCall,
                dump = helpMeDump
            )
        )

    }

    /**
     * Requests loading for one tariff, identified by the given transaction id.
     */
    fun loadTariff(
        serviceId: Int,
        language: String,
        transactionId: String,
        callerCredentials: CallerCredentials,
        context: Context
    ): Call<LoadTariffRESP>? {
        // Same header as the other calls but without hmpInfo. A change to the header layout has to
        // be repeated in every method here.
        val headerForApiCall = HeaderForApiCall(
            siId = serviceId,
            ipId = language,
            context = contextWeakReference.get(),
            appInfo = ApplicationInfoForApiCall(
                login = callerCredentials.login,
                password = callerCredentials.password,
                passphrase = callerCredentials.passphrase,
                ipId = language,
                cid = serviceId
            ),
        )
        // Loading uses the same RELOAD dump type as listing, keyed by the service id as text.
        val helpMeDump: Dump =
            DumpFactory.createDump(DUMP_TYPE.RELOAD, serviceId.toString(), context)
        // transactionId is sent in the tiTariffId field of the request.
        return tariffGatewayInterface.loadTariff(
            LoadTariffREQ(
                header = headerForApiCall,
                tiTariffId = transactionId,
                dump = helpMeDump
            )
        )


    }

    /**
     * Sends the whole basket as an array. The server receives exactly the elements given, and an
     * empty array is passed through as is.
     */
    fun setBasket(
        serviceId: Int,
        language: String,
        basketElements: Array<BasketElement>,
        context: Context,
        callerCredentials: CallerCredentials
    ): Call<SetBasketRESP>? {
        val headerForApiCall = HeaderForApiCall(
            siId = serviceId,
            ipId = language,
            context = contextWeakReference.get(),
            appInfo = ApplicationInfoForApiCall(
                login = callerCredentials.login,
                password = callerCredentials.password,
                passphrase = callerCredentials.passphrase,
                ipId = language,
                cid = serviceId
            ),
        )
        // Setting the basket uses the UPDATE_CARD dump type instead of RELOAD.
        val helpMeDump: Dump =
            DumpFactory.createDump(DUMP_TYPE.UPDATE_CARD, serviceId.toString(), context)
        return tariffGatewayInterface.setBasket(
            SetBasketREQ(
                header = headerForApiCall,
                basketElements = basketElements,
                dump = helpMeDump
            )
        )

    }

    /**
     * Takes no context and builds no dump. The header's context comes only from the weak
     * reference.
     */
    fun clearBasket(
        serviceId: Int,
        language: String,
        callerCredentials: CallerCredentials
    ): Call<ClearBasketRESP>? {
        val headerForApiCall = HeaderForApiCall(
            siId = serviceId,
            ipId = language,
            context = contextWeakReference.get(),
            appInfo = ApplicationInfoForApiCall(
                login = callerCredentials.login,
                password = callerCredentials.password,
                passphrase = callerCredentials.passphrase,
                ipId = language,
                cid = serviceId
            ),
        )
        // The request body holds nothing but the header.
        return tariffGatewayInterface.clearBasket(
            ClearBasketREQ(
                header = headerForApiCall
            )
        )

    }

    /**
     * Reports a payment outcome for an order. transactionId, pspParam, pspStep and reason are
     * nullable and are passed on unchanged, so nulls go to the request object as they are.
     */
    fun updateStatusOrder(
        serviceId: Int,
        language: String,
        status: Int,
        paymentMethodId: Int,
        transactionId: String?,
        authorizationNumber: String,
        couponValue: String,
        pspParam: Array<InfoElement>?,
        pspStep: Int?,
        reason: String?,
        callerCredentials: CallerCredentials
    ): Call<UpdateStatusOrderRESP>? {
        val headerForApiCall = HeaderForApiCall(
            siId = serviceId,
            ipId = language,
            context = contextWeakReference.get(),
            appInfo = ApplicationInfoForApiCall(
                login = callerCredentials.login,
                password = callerCredentials.password,
                passphrase = callerCredentials.passphrase,
                ipId = language,
                cid = serviceId
            ),
        )
        // status goes to pspOrderStatus, paymentMethodId to pspId, couponValue to totalAmount,
        // pspStep to tiTicketingErrCode and reason to payLinkUrl.
        return tariffGatewayInterface.updateStatusOrder(
            UpdateStatusOrderREQ(
                header = headerForApiCall,
                transactionId = transactionId,
                pspInfo = pspParam,
                authorizationNumber = authorizationNumber,
                totalAmount = couponValue,
                pspOrderStatus = status,
                pspId = paymentMethodId,
                tiTicketingErrCode = pspStep,
                payLinkUrl = reason

            )
        )

    }




}
