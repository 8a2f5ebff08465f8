package eu.zensarel.sdkticketing.cardoperation.infra.httpgateway

import android.content.Context

import androidx.annotation.Keep

import retrofit2.Call

import eu.zensarel.sdkticketing.shared.entitiesforapicalls.ApplicationInfoForApiCall
import eu.zensarel.sdkticketing.shared.entitiesforapicalls.HeaderForApiCall
import eu.zensarel.sdkticketing.CallerCredentials
import eu.zensarel.sdkticketing.cardoperation.domain.entities.SendTransactionStatusREQ
import eu.zensarel.sdkticketing.cardoperation.domain.entities.SendTransactionStatusRESP
import eu.zensarel.sdkticketing.cardoperation.domain.entities.TransactionStatusEntity
import eu.zensarel.sdkticketing.cardoperation.domain.entities.UpdateCardREQ
import eu.zensarel.sdkticketing.cardoperation.domain.entities.UpdateCardRESP
import eu.zensarel.sdkticketing.cardoperation.domain.gatewayinterface.CardOperationGatewayInterface
import eu.zensarel.sdkticketing.validation.domain.entities.Dump

/**
 * HTTP implementation of the card operation gateway, delegating to the card and transaction APIs.
 *
 * @property cardOperationGatewayInterface HTTP interface for card operation endpoints.
 * @property context Android context passed to the request header.
 */
@Keep
class HttpCardOperationGateway (
    private val cardOperationGatewayInterface: CardOperationGatewayInterface,
    private val context: Context
) {

    /**
     * Sends transaction status updates.
     *
     * @param serviceId Service identifier.
     * @param language Language code.
     * @param listOfTransactionStatus Transaction entries to report.
     * @param dump Card dump snapshot.
     * @param callerCredentials Caller credentials for this call.
     * @return Pending HTTP call wrapping the response.
     */
    fun sendTransactionStatus(
        serviceId: Int,
        language: String,
        listOfTransactionStatus: Array<TransactionStatusEntity>,
        dump: Dump,
        callerCredentials: CallerCredentials
    ): Call<SendTransactionStatusRESP> {
        // The header is rebuilt on every call from the given callerCredentials, so each request
        // carries the credentials passed in, never ones kept from an earlier call. serviceId and
        // language each go into two places, once directly on the header and once inside
        // ApplicationInfoForApiCall, so a change to either must keep both places in step. The array is passed
        // through unchanged; an empty array still sends the request, serialized as
        // "transaction-list": [].
        return  cardOperationGatewayInterface.sendTransactionStatus(
            SendTransactionStatusREQ(
            headerForApiCall = HeaderForApiCall(
                serviceId = serviceId,
                language = language,
                context = context,
                applicationInfo = ApplicationInfoForApiCall(
                    login = callerCredentials.login,
                    password = callerCredentials.password,
                    passphrase = callerCredentials.passphrase,
                    language = language,
                    serviceId = serviceId
                )
            ),
            transactionStatusList = listOfTransactionStatus,
            dump = dump
        )
        )
    }

    /**
     * Sends the card dump to the card update endpoint.
     *
     * @param serviceId Service identifier.
     * @param language Language code.
     * @param dump Card dump snapshot.
     * @param callerCredentials Caller credentials for this call.
     * @return Pending HTTP call wrapping the response.
     */
    fun updateCardWith(
        serviceId: Int,
        language: String,
        dump: Dump,
        callerCredentials: CallerCredentials
    ): Call<UpdateCardRESP> {
        // This header is built the same way as in sendTransactionStatus, and the two should stay
        // identical so both endpoints receive the same header and credential fields. Unlike the
        // status request, this body carries no transaction list, only "header" and "dump". The
        // response envelope's returnedDataForApiCall is nullable, so callers must handle a reply
        // whose "returned-data" is absent.
        return cardOperationGatewayInterface.updateCard(
            UpdateCardREQ(
                headerForApiCall = HeaderForApiCall(
                    serviceId = serviceId,
                    language = language,
                    context = context,
                    applicationInfo = ApplicationInfoForApiCall(
                        login = callerCredentials.login,
                        password = callerCredentials.password,
                        passphrase = callerCredentials.passphrase,
                        language = language,
                        serviceId = serviceId
                    )
                ),
                dump = dump
            )
        )
    }

}
