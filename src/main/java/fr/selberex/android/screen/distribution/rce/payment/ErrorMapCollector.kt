/*
 * Turns every ApiResult from the upstream flow into a PaymentUiState.Error and passes it to the
 * wrapped collector. Because of this, nothing that goes through this collector is ever reported as
 * a success.
 */
package fr.selberex.android.screen.distribution.rce.payment

import fr.selberex.android.R
import fr.selberex.common.model.NetworkError
import kotlinx.coroutines.flow.FlowCollector
import fr.selberex.common.model.ApiResult

class ErrorMapCollector(
    private val collector: FlowCollector<Any?>,
) : FlowCollector<ApiResult<*>> {
    override suspend fun emit(value: ApiResult<*>) {
        // A Timeout error selects the session-expired strings. Any other error, including a null
        // one, gets the generic payment-failed strings.
        val paymentState: PaymentUiState =
            if (value.error == NetworkError.Timeout) {
                PaymentUiState.Error(
                    message = R.string.rce_session_expired_title,
                    info = R.string.rce_session_expired_first_text,
                )
            } else {
                PaymentUiState.Error(
                    message = R.string.hce_accept_paiement_failed_message,
                    info = R.string.hce_payment_error_info,
                )
            }

        collector.emit(paymentState)
    }
}
