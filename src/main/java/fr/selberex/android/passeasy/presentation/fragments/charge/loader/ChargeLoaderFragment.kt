/*
 * Shows the progress screen of a charge by observing `ChargeState` from the view model and
 * switching views to match. `Factory.create` must supply the view model and the receipt listener
 * before `onCreateView` runs, because both are read there. On every emission the saleable label is
 * refreshed. An in-progress state shows the indeterminate bar and disables both buttons. A success
 * state shows the determinate bar and the tinted success icon, enables the buttons and wires them
 * to `ContractsActivity` and the receipt listener. Any other state changes only the label and
 * leaves the rest as last set.
 */
package fr.selberex.android.passeasy.presentation.fragments.charge.loader

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import fr.selberex.android.R
import fr.selberex.android.passeasy.presentation.activities.ContractsActivity
import fr.selberex.android.passeasy.presentation.models.charge.ChargeInProgressState
import fr.selberex.android.passeasy.presentation.models.charge.ChargeState
import fr.selberex.android.passeasy.presentation.models.charge.ChargeSuccessState

/**
 * [ChargeLoaderFragment] is the fragment that loads after a user has proceeded
 * to commit his purchase. It displays the progress of the charge.
 */
class ChargeLoaderFragment : Fragment() {

    /**
     * Set only by `create`. Reading it before it is assigned throws
     * `UninitializedPropertyAccessException`, so a fragment built with the bare constructor fails
     * in `onCreateView`.
     */
    lateinit var chargeViewModel: ChargeViewModel
    /**
     * Receives clicks on the receipt button once a charge has succeeded.
     */
    lateinit var generatePdf: View.OnClickListener

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Root view that the observer closes over. Each emission looks its children up again by id
        // instead of caching them.
        val b = inflater.inflate(R.layout.fragment_rce_charge_loader, container, false)

        // Subscribe to changes in the ChargeState and change the reflected views.
        chargeViewModel.chargeState.observe(viewLifecycleOwner, Observer<ChargeState> { it ->
            b.findViewById<TextView>(R.id.rce_charge_loader_saleables_item_label)
                .text = it.basket.saleable?.label?.resolveString(requireContext())

            // Only in-progress and success change bars, icon and buttons. Waiting, error and
            // NFC-error states fall to the empty branch, so the screen keeps whatever the previous
            // state set.
            when (it) {
                is ChargeInProgressState -> {
                    b.findViewById<ProgressBar>(R.id.rce_charge_loader_indeterminateBar)
                        .visibility = ProgressBar.VISIBLE
                    b.findViewById<ProgressBar>(R.id.rce_charge_loader_determinateBar)
                        .visibility = ProgressBar.GONE
                    b.findViewById<ImageView>(R.id.rce_charge_loader_success_ic)
                        .visibility = View.GONE
                    // Both buttons are disabled and greyed while the card is being charged, so the
                    // user can neither leave nor ask for a receipt mid-charge.
                    b.findViewById<Button>(R.id.rce_charge_fragment_finish_btn).isEnabled = false
                    b.findViewById<Button>(R.id.rce_charge_fragment_finish_btn)
                        .setTextColor(b.resources.getColor(R.color.light_black))
                    b.findViewById<Button>(R.id.rce_charge_loader_receipt_action).isEnabled = false
                    b.findViewById<Button>(R.id.rce_charge_loader_receipt_action)
                        .setTextColor(b.resources.getColor(R.color.light_black))
                }

                is ChargeSuccessState -> {
                    b.findViewById<ProgressBar>(R.id.rce_charge_loader_indeterminateBar)
                        .visibility = ProgressBar.GONE
                    b.findViewById<ProgressBar>(R.id.rce_charge_loader_determinateBar)
                        .visibility = ProgressBar.VISIBLE
                    b.findViewById<ImageView>(R.id.rce_charge_loader_success_ic)
                        .visibility = View.VISIBLE
                    b.findViewById<ImageView>(R.id.rce_charge_loader_success_ic)
                        .setColorFilter(b.resources.getColor(R.color.dark_pink))
                    b.findViewById<Button>(R.id.rce_charge_fragment_finish_btn).isEnabled = true
                    b.findViewById<Button>(R.id.rce_charge_loader_receipt_action).isEnabled = true
                    // Set again on every success emission, replacing the earlier listener rather
                    // than adding another.
                    b.findViewById<Button>(R.id.rce_charge_fragment_finish_btn).setOnClickListener {
                        val intent = Intent(
                                activity, ContractsActivity::class.java
                        )
                        // With `FLAG_ACTIVITY_CLEAR_TOP`, an existing `ContractsActivity` in the
                        // task is brought forward and the activities above it are finished.
                        intent.flags = (
                                Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        startActivity(intent)
                    }
                    // `Html.fromHtml` turns the markup in the success string resource into styled
                    // text for the title.
                    b.findViewById<TextView>(R.id.rce_charge_loader_progress_title)
                        .text = Html.fromHtml(
                            b.resources.getText(
                                R.string.rce_chargement_success_description
                            ) as String?
                    )
                    b.findViewById<Button>(R.id.rce_charge_fragment_finish_btn)
                        .setTextColor(b.resources.getColor(R.color.white))
                    // Forwards the clicked view to the listener given to `create`.
                    b.findViewById<Button>(R.id.rce_charge_loader_receipt_action).setOnClickListener {
                        generatePdf.onClick(it)
                    }
                }
                else -> {}
            }
        })

        return b
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Builds the fragment and injects its two `lateinit` dependencies in one step, so callers
     * cannot forget either one.
     */
    companion object Factory {
        fun create(
            chargeViewModel: ChargeViewModel, generatePdf: View.OnClickListener
        ): ChargeLoaderFragment {
            val f = ChargeLoaderFragment()
            f.chargeViewModel = chargeViewModel
            f.generatePdf = generatePdf
            return f
        }
    }
}
