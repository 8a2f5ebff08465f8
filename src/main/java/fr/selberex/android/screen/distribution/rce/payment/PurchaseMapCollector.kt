/*
 * Maps each payment-details result to a PaymentUiState and stores an RCEPurchase on success. It
 * reads the transaction and details from refs shared with other code. It takes item and media data
 * from the view model's paymentService, saves through purchaseRepository, and then forwards the
 * state.
 */
package fr.selberex.android.screen.distribution.rce.payment

import fr.selberex.android.R
import fr.selberex.android.datasource.room.entity.RCEPurchase
import fr.selberex.android.model.worldline.PaymentDetailsResponse
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import fr.selberex.common.model.ApiResult
import transaction.TransactionDetails

class PurchaseMapCollector(
    private val collector: FlowCollector<Any?>,
    private val paymentRef: Ref.ObjectRef<Any?>,
    private val paymentDetailsRef: Ref.ObjectRef<Any?>,
    private val model: RCEPaymentViewModel,
) : FlowCollector<ApiResult<PaymentDetailsResponse>> {
    override suspend fun emit(value: ApiResult<PaymentDetailsResponse>) {
        val isSuccess = value.isSuccess()
        // The refs are read on each emit, not at construction, so they must be filled before
        // results arrive. A value of another type makes the cast throw.
        val payment = paymentRef.element as TransactionDetails?
        val paymentDetails = paymentDetailsRef.element as PaymentDetailsResponse?

        val paymentState =
            if (isSuccess && payment != null && paymentDetails != null) {
                val itemInfo = model.paymentService.itemInfo()

                // The purchase is only stored when item info is available
                if (itemInfo != null) {
                    val purchase =
                        RCEPurchase(
                            mediaSerialNumber =
                                model.paymentService.mediaManager()?.mediaInfoWebApiDetails?.mediaSerialNumber ?: "",
                            product = model.ticketingRepository.fetchProduct(itemInfo.productCode.toString()),
                            paymentDetails = paymentDetails,
                            itemInfo = itemInfo,
                            transaction = payment,
                        )

                    model.purchaseRepository.savePurchase(purchase)
                }

                // Reported as a success even when item info was null and nothing was saved.
                PaymentUiState.Success(payment)
            } else {
                PaymentUiState.Error(
                    message = R.string.hce_accept_paiement_failed_message,
                    info = R.string.rce_error_teledistribution,
                )
            }

        collector.emit(paymentState)
    }
}
