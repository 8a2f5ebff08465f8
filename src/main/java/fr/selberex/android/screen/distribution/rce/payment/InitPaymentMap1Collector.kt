/*
 * Emits exactly one alert for each incoming result and never drops one. The choice of alert rests
 * only on whether error() equals NetworkError.Timeout.
 */
package fr.selberex.android.screen.distribution.rce.payment

import fr.selberex.android.R
import fr.selberex.common.model.NetworkError
import fr.selberex.common.model.ApiResult
import kotlinx.coroutines.flow.FlowCollector

/** Maps each result to the alert to show; a timeout offers a retry. */
class InitPaymentMap1Collector(private val downstream: FlowCollector<PaymentEvent.Alert>) :
    FlowCollector<ApiResult<*>> {
  /**
   * Any other error, including a null error(), falls to the generic failure alert, which leaves
   * btnTextRes at its default.
   */
  override suspend fun emit(value: ApiResult<*>) {
    downstream.emit(
        if (value.error() == NetworkError.Timeout) PaymentEvent.Alert(
            titleRes = R.string.rce_session_expired_title,
            messageRes = R.string.rce_session_expired_first_text,
            btnTextRes = R.string.rce_alert_button_title_retry,
        )
        else PaymentEvent.Alert(
            titleRes = R.string.hce_accept_paiement_failed_message,
            messageRes = R.string.hce_payment_error_info
        )
    )
  }
}
