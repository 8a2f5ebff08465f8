package eu.zensarel.sdkticketing.cardoperation.domain.gatewayinterface

import androidx.annotation.Keep

import retrofit2.Call

import eu.zensarel.sdkticketing.cardoperation.domain.entities.SendTransactionStatusREQ
import eu.zensarel.sdkticketing.cardoperation.domain.entities.SendTransactionStatusRESP
import eu.zensarel.sdkticketing.cardoperation.domain.entities.UpdateCardREQ
import eu.zensarel.sdkticketing.cardoperation.domain.entities.UpdateCardRESP

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * HTTP gateway interface for card and transaction operations.
 */
@Keep
interface CardOperationGatewayInterface {

    /**
     * Sends the card dump to the card update endpoint.
     *
     * @param updateCardREQ Wire payload containing `header` and `dump`.
     * @return Pending call with the `returned-data` envelope.
     */
    @Headers("accept: application/json")
    @POST("services/cards/update")
    open fun updateCard(
        @Body updateCardREQ: UpdateCardREQ
    ): Call<UpdateCardRESP>

    /**
     * Sends a list of transaction status updates to the backend.
     *
     * @param sendTransactionStatusREQ Wire payload containing `header`, `transaction-list`, and `dump`.
     * @return Pending call with the `returned-data` envelope.
     */
    @Headers("accept: application/json")
    @POST("services/tariffs/transactions/status")
    open fun sendTransactionStatus(
        @Body sendTransactionStatusREQ: SendTransactionStatusREQ
    ): Call<SendTransactionStatusRESP>
}
