/*
 * Shows a failed charge attempt. It fills a label, a title and a message from the ChargeViewModel
 * state stream, and offers retry and receipt buttons. The view model and the receipt listener come
 * only from the create factory. Each state emission rewrites the texts, and the type of the state
 * decides which message is shown. Retry goes back through the view model with the hosting
 * activity, while the receipt button only forwards clicks to the injected listener.
 */
package fr.selberex.android.passeasy.presentation.fragments.charge

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import fr.selberex.android.R
import fr.selberex.android.passeasy.presentation.fragments.charge.loader.ChargeViewModel
import fr.selberex.android.passeasy.presentation.models.charge.ChargeErrorState
import fr.selberex.android.passeasy.presentation.models.charge.ChargeState
import fr.selberex.android.passeasy.presentation.models.charge.NFCErrorState

class ChargeErrorFragment : Fragment() {


    private var viewModel: ChargeViewModel? = null
    private var receiptActionListener: View.OnClickListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.rce_charge_error_fragment, viewGroup, false)
        // Bound to viewLifecycleOwner so that updates stop when this view is destroyed; when
        // viewModel is null nothing is observed, and the texts keep their layout defaults.
        viewModel
            ?.chargeState
            ?.observe(viewLifecycleOwner, object : Observer<ChargeState> {
                override fun onChanged(chargeState: ChargeState) {
                    view.findViewById<TextView>(R.id.rce_charge_error_fragment_item_label).text =
                        chargeState.basket.saleable?.label?.resolveString(requireContext())

                    view.findViewById<TextView>(R.id.rce_charge_error_fragment_title).text =
                        Html.fromHtml(view.resources.getText(R.string.rce_error_charge_title) as String);

                    // Only ChargeErrorState and NFCErrorState set a message; any other state
                    // leaves the message text from the previous emission or from the layout.
                    if (chargeState is ChargeErrorState)
                        view.findViewById<TextView>(R.id.rce_charge_error_fragment_message).text =
                            Html.fromHtml(view.resources.getText(R.string.rce_charge_error_message) as String);


                    if (chargeState is NFCErrorState)
                        view.findViewById<TextView>(R.id.rce_charge_error_fragment_message).text =
                            Html.fromHtml(view.resources.getText(R.string.rce_charge_nfc_error_message) as String);


                }

            })
        view.findViewById<Button>(R.id.rce_charge_error_fragment_btn_retry)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Does nothing while the fragment is detached from an activity, because
                    // restartCharge needs it.
                    activity?.let { viewModel?.restartCharge(it) }
                }
            })


        view.findViewById<Button>(R.id.rce_charge_loader_receipt_action)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Forwards the clicked view unchanged; with no listener set the tap is
                    // ignored.
                    receiptActionListener?.onClick(v)
                }
            })
        return view
    }

    /**
     * Both dependencies are assigned as properties right after construction, before the view
     * exists.
     */
    companion object Factory {
        fun create(
            chargeViewModel: ChargeViewModel,
            generatePdf: View.OnClickListener
        ): ChargeErrorFragment {
            return ChargeErrorFragment().also {
                it.viewModel = chargeViewModel
                it.receiptActionListener = generatePdf
            }
        }
    }
}
