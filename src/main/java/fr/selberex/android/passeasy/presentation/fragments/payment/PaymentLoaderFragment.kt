/*
 * Shows the progress and then the result of a basket payment, redrawing one inflated layout from a
 * PaymentViewModel's flows. onCreateView starts two collectors on the view lifecycle scope: one
 * fires on unit label changes, the other on each non-null payment state. Both refill the unit
 * fields through updateUnitViews. The state collector also fills the price and saleable texts,
 * then switches between a spinner layout and a success layout with transaction details.
 * paymentViewModel must be set, as newInstance does, before onCreateView runs.
 */
package fr.selberex.android.passeasy.presentation.fragments.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import fr.selberex.android.R
import fr.selberex.android.passeasy.presentation.models.payment.PaymentProcessingState
import fr.selberex.android.passeasy.presentation.models.payment.PaymentSuccessState
import fr.selberex.android.passeasy.presentation.models.payment.PaymentViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class PaymentLoaderFragment : Fragment() {
    /**
     * While this is null, every safe-call chain in onCreateView stops early, so no collector
     * starts and the layout keeps its inflated defaults.
     */
    var paymentViewModel: PaymentViewModel? = null

    private var viewCache: HashMap<String, View>? = null

    companion object Factory {
        fun newInstance(paymentViewModel: PaymentViewModel): PaymentLoaderFragment {
            return PaymentLoaderFragment().apply {
                this.paymentViewModel = paymentViewModel
            }
        }
    }

    /**
     * Reads the view model's current label and lastPaymentState, not the value just emitted. When
     * no label is set, it falls back to R.string.empty. The basket unit is passed to format for
     * the string's placeholder.
     */
    private fun updateUnitViews(view: View) {
        val unitType = requireContext().getString(paymentViewModel?.unitLabel?.value ?: R.string.empty).format(paymentViewModel?.lastPaymentState?.basket?.unit)

        view.findViewById<TextView>(R.id.unit_label_textView).text = unitType
        view.findViewById<TextView>(R.id.unit_number_textView).text = paymentViewModel?.lastPaymentState?.basket?.numberUnits
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.rce_saleable_purchase_item, container, false)

        // Each label change redraws the unit fields. Collection runs on the view's lifecycleScope,
        // so it ends when this view is destroyed.
        paymentViewModel?.unitLabel?.onEach {
            updateUnitViews(view)
        }?.launchIn(viewLifecycleOwner.lifecycleScope)

        // filterNotNull drops null states, so the screen keeps whatever the last real state drew.
        paymentViewModel?.paymentState?.filterNotNull()?.onEach {
            updateUnitViews(view)

            // Formats with two decimals in the default locale, so 12.5 shows as "12.50 €", or
            // "12,50 €" under a French locale.
            view.findViewById<TextView>(R.id.rce_purchase_price_amount).text = "%.2f €".format(it.basket.totalAmount)

            val saleable = it.basket.saleable

            view.findViewById<TextView>(R.id.rce_saleables_item_label).text = saleable?.label?.resolveString(requireContext())
            view.findViewById<TextView>(R.id.rce_payment_loader_saleable_complement).text = saleable?.complement?.localize(view.context)

            // A state that is neither processing nor success only refreshes the texts above and
            // leaves every visibility as it was.
            if (it is PaymentProcessingState) {
                view.findViewById<ProgressBar>(R.id.rce_purchase_loader_determinateBar).visibility = View.GONE
                view.findViewById<ImageView>(R.id.rce_purchase_loader_success_ic).visibility = View.GONE
                view.findViewById<ProgressBar>(R.id.rce_purchase_loader_indeterminateBar).visibility = View.VISIBLE
                view.findViewById<RelativeLayout>(R.id.rce_purchase_transaction_wrapper).visibility = View.GONE
                view.findViewById<TextView>(R.id.rce_purchase_progress_title).text = view.resources.getText(R.string.rce_payment_inprogress)
            }

            // Shows the transaction block and the tinted success icon, and hides the spinner.
            if(it is PaymentSuccessState){
                view.findViewById<RelativeLayout>(R.id.rce_purchase_transaction_wrapper).visibility = View.VISIBLE
                view.findViewById<ProgressBar>(R.id.rce_purchase_loader_determinateBar).visibility = View.VISIBLE
                view.findViewById<ImageView>(R.id.rce_purchase_loader_success_ic).visibility = View.VISIBLE
                view.findViewById<ProgressBar>(R.id.rce_purchase_loader_indeterminateBar).visibility = View.GONE
                view.findViewById<ImageView>(R.id.rce_purchase_loader_success_ic).setColorFilter(ResourcesCompat.getColor(resources, R.color.dark_pink, null))
                view.findViewById<TextView>(R.id.rce_purchase_progress_title).text = view.resources.getText(R.string.rce_payment_success_message)
                view.findViewById<TextView>(R.id.rce_purchase_transaction_value).text = it.basket.receipt?.transactionNumber
                // The resource word sits inside single quotes, so SimpleDateFormat prints it as
                // literal text between the day/month/year and the 24-hour hour:minute.
                val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy '${view.resources.getText(R.string.rce_heure_liason_label)}' HH:mm", Locale.getDefault())
                // A receipt with no purchase date falls back to the current time.
                val issuedAt = it.basket.receipt?.purchaseDate ?: Date()
                view.findViewById<TextView>(R.id.rce_purchase_transaction_date_value).text = simpleDateFormat.format(issuedAt)
            }
        }?.launchIn(viewLifecycleOwner.lifecycleScope)

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Runs when the view is destroyed, after the collectors tied to viewLifecycleOwner have
        // stopped.
        clearViewCache()
    }

    fun clearViewCache() {
        viewCache?.clear()
    }
}
