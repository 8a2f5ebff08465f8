/*
 * Shows a payment failure screen whose text and buttons follow the payment state flow of a view
 * model passed in through newInstance. Each non-null state sets the item label from the basket's
 * saleable. Two error state classes then pick the title, message, button text and whether the
 * debit indication and its dividers show. On PaymentErrorState the button retries by pushing a new
 * web-view state into the same view model. On AcceptPaymentErrorState it returns to ReadActivity.
 */
package fr.selberex.android.passeasy.presentation.fragments.payment

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import fr.selberex.android.R
import fr.selberex.android.passeasy.presentation.activities.ReadActivity
import fr.selberex.android.passeasy.presentation.models.payment.AcceptPaymentErrorState
import fr.selberex.android.passeasy.presentation.models.payment.InWebViewPaymentState
import fr.selberex.android.passeasy.presentation.models.payment.PaymentErrorState
import fr.selberex.android.passeasy.presentation.models.payment.PaymentState
import fr.selberex.android.passeasy.presentation.models.payment.PaymentViewModel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class PaymentErrorFragment : Fragment() {

    /**
     * Must be set before onCreateView runs, because the state flow is subscribed only once, when
     * the view is created.
     */
    var paymentViewModel: PaymentViewModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val rootView = inflater.inflate(R.layout.rce_payment_error_fragment, container, false)

        // The collection runs in the view's lifecycleScope, so it is cancelled at onDestroyView
        // and stops writing to this rootView once the view is gone.
        // If paymentViewModel or its flow is null, nothing is collected and the layout stays as
        // inflated.
        paymentViewModel?.paymentState?.filterNotNull()?.onEach { paymentState ->

            rootView.findViewById<TextView>(R.id.rce_payment_error_fragment_item_label).text =
                paymentState.basket.saleable?.label?.resolveString(rootView.context)

            // Each branch sets every element it touches, so a switch from AcceptPaymentErrorState
            // back to this state makes the hidden dividers and indication visible again.
            if (paymentState is PaymentErrorState) {
                // The string resource is parsed as HTML so any markup in the message renders as
                // formatting.
                rootView.findViewById<TextView>(R.id.rce_payment_error_fragment_message).text = Html.fromHtml(rootView.resources.getText(R.string.rce_payment_error_message) as String)
                rootView.findViewById<TextView>(R.id.rce_payment_error_fragment_title).text = rootView.resources.getText(R.string.rce_payment_failed_title)
                // Inside apply, text and setOnClickListener apply to the button, while the
                // visibility changes go through rootView to sibling views.
                rootView.findViewById<Button>(R.id.rce_payment_error_fragment_btn_retry).apply {
                    text = rootView.resources.getText(R.string.rce_alert_button_title_retry)
                    rootView.findViewById<View>(R.id.rce_payment_error_fragment_divider_top).visibility = View.VISIBLE
                    rootView.findViewById<TextView>(R.id.rce_payment_error_fragment_debit_indication).visibility = View.VISIBLE
                    rootView.findViewById<View>(R.id.rce_payment_error_fragment_divider_bottom).visibility = View.VISIBLE

                    setOnClickListener {
                        // Retry rebuilds the web-view state from lastPaymentState rather than the
                        // current error state; if there is no last basket, updatePaymentState receives
                        // null.
                        paymentViewModel?.updatePaymentState(paymentViewModel?.lastPaymentState?.basket?.let { basket -> InWebViewPaymentState(basket = basket) })
                    }
                }
            }
            // This is a separate if, not an else. A state matching neither class updates only the
            // item label and keeps the previous title and message.
            if (paymentState is AcceptPaymentErrorState) {
                rootView.findViewById<TextView>(R.id.rce_payment_error_fragment_message).text = Html.fromHtml(rootView.resources.getText(R.string.passeasy_accept_paiement_failed_indication) as String)
                rootView.findViewById<TextView>(R.id.rce_payment_error_fragment_title).text = rootView.resources.getText(R.string.passeasy_accept_paiement_failed_message)
                rootView.findViewById<Button>(R.id.rce_payment_error_fragment_btn_retry).apply {
                    // The same button is reused as an exit button, so its listener is replaced
                    // rather than added to.
                    text = rootView.resources.getText(R.string.rce_alert_button_title_exit)
                    // GONE removes these views from the layout, so the space they took collapses.
                    rootView.findViewById<View>(R.id.rce_payment_error_fragment_divider_top).visibility = View.GONE
                    rootView.findViewById<TextView>(R.id.rce_payment_error_fragment_debit_indication).visibility = View.GONE
                    rootView.findViewById<View>(R.id.rce_payment_error_fragment_divider_bottom).visibility = View.GONE

                    setOnClickListener {
                        // return to reading screen
                        startActivity(Intent(activity, ReadActivity::class.java).apply {
                            putExtra("IS_RCE", true)
                            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                        })
                    }
                }
            }
        }?.launchIn(viewLifecycleOwner.lifecycleScope)
        // The view is returned with the inflated defaults. The fields fill in when the flow emits.
        return rootView
    }

    /**
     * The companion is named Factory, so callers can write either PaymentErrorFragment.newInstance
     * or PaymentErrorFragment.Factory.newInstance.
     */
    companion object Factory {

        /**
         * The view model is stored in a field rather than in fragment arguments. The fragment
         * therefore shares the caller's instance: states the caller pushes appear here, and Retry
         * writes back into it.
         */
        fun newInstance(paymentViewModel: PaymentViewModel): PaymentErrorFragment {
            return PaymentErrorFragment().also {
                it.paymentViewModel = paymentViewModel
            }
        }
    }
}
