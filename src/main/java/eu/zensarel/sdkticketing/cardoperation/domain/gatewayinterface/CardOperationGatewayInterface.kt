package eu.zensarel.sdkticketing.cardoperation.domain.gatewayinterface

import androidx.annotation.Keep

import er.d_2

import eu.zensarel.sdkticketing.cardoperation.domain.entities.SendTransactionStatusREQ
import eu.zensarel.sdkticketing.cardoperation.domain.entities.SendTransactionStatusRESP
import eu.zensarel.sdkticketing.cardoperation.domain.entities.UpdateCardREQ
import eu.zensarel.sdkticketing.cardoperation.domain.entities.UpdateCardRESP

import ir.a_2
import ir.k_2
import ir.o_2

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
    @k_2("accept: application/json")
    @o_2("services/cards/update")
    open fun updateCard(
        @a_2 updateCardREQ: UpdateCardREQ
    ): d_2<UpdateCardRESP>

    /**
     * Sends a list of transaction status updates to the backend.
     *
     * @param sendTransactionStatusREQ Wire payload containing `header`, `transaction-list`, and `dump`.
     * @return Pending call with the `returned-data` envelope.
     */
    @k_2("accept: application/json")
    @o_2("services/tariffs/transactions/status")
    open fun sendTransactionStatus(
        @a_2 sendTransactionStatusREQ: SendTransactionStatusREQ
    ): d_2<SendTransactionStatusRESP>
}
