/*
 * Converts each order status update into a payment-screen view state, writing payment fields into
 * the view model on the way. A failed execution code gives a generic error. A successful one sets
 * the step to card entry, then either opens the payment web view or reports a finished
 * transaction. Fields are written before the state is emitted, so anything reacting to the new
 * state already sees them set.
 */
package fr.selberex.android.screen.distribution.hce.payment

import eu.zensarel.sdkticketing.types.functionexecution.UpdateStatusOrderReturnedData
import fr.selberex.android.repository.hce.HceRepository
import fr.selberex.android.screen.distribution.hce.payment.HCEPaymentViewModel.HCEPaymentError
import fr.selberex.android.screen.distribution.hce.payment.HCEPaymentViewModel.InternalState
import fr.selberex.android.screen.distribution.hce.payment.HCEPaymentViewModel.ViewState
import ge.TransactionDetails
import kotlinx.coroutines.flow.FlowCollector

internal class UpdateStatusCollector(
    private val collector: FlowCollector<ViewState>,
    private val viewModel: HCEPaymentViewModel
) : FlowCollector<UpdateStatusOrderReturnedData> {
    override suspend fun emit(value: UpdateStatusOrderReturnedData) {
        val result = value
        // Any code other than the successful-operation code maps to the same generic ERROR state,
        // and the update's details are dropped.
        val viewState = if (result.executionCode != HceRepository.ExecutionCode.SUCCESSFUL_OPERATION.code) {
            ViewState(
                internalState = InternalState.ErrorState(HCEPaymentError.ERROR)
            )
        } else {
            viewModel.paymentStep = HCEPaymentViewModel.PaymentStep.CARD_ENTRY
            val orderInformation = result.orderInformation
            // When orderInformation is null this comparison is false, so the update takes the
            // success branch with a null order number.
            if (orderInformation?.pspOrderStatus
                == HceRepository.PSPOrderStatus.LOADING_WEBWIEW.code
            ) {
                viewModel.orderReference = result.orderInformation?.transactionId
                viewModel.selectedTariffElement = result.orderInformation?.tariff?.tariffElement
                viewModel.analyticsRepository.trackWebviewOpened()
                // Missing PSP information yields an empty URL instead of null.
                val url = result.orderInformation?.pspInformation ?: ""
                ViewState(internalState = InternalState.WebviewState(url, null))
            } else {
                val startTime = viewModel.startTime
                val formattedPrice = viewModel.formattedPrice
                val transactionId = result.orderInformation?.transactionId

                // The complement is read from the view model's current order reference data at
                // emission time, not from this update.
                val orderReferenceData = viewModel.orderReferenceData.value
                val complement = orderReferenceData
                    ?.complement
                    ?.string
                    ?.localizableString

                ViewState(
                    internalState = InternalState.SuccessState(
                        TransactionDetails(
                            register = startTime,
                            orderNumber = transactionId,
                            numberOfTravellers = 1,
                            price = formattedPrice,
                            complement = complement?.uppercase()
                        )
                    )
                )
            }
        }
        collector.emit(viewState)
    }
}
