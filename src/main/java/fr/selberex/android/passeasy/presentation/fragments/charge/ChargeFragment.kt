/*
 * Shows the charging screen with its receipt and finish actions, plus a collapsible indication
 * section styled in light black. It takes a ChargeViewModel and a receipt listener from the create
 * factory. onCreateView reveals the divider and action row, wires the two buttons and keeps the
 * item label in sync with the view model state. It then sets up the indication section in its
 * collapsed look. The indicationVisible flag, shared with the section's click listener, alternates
 * between showing and hiding the explanatory texts. The finish button leaves for ReadActivity and
 * clears the activities above it.
 */
package fr.selberex.android.passeasy.presentation.fragments.charge

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import fr.selberex.android.R
import fr.selberex.android.passeasy.presentation.activities.ReadActivity
import fr.selberex.android.passeasy.presentation.fragments.charge.loader.ChargeViewModel
import fr.selberex.android.passeasy.presentation.models.charge.ChargeState

class ChargeFragment : Fragment() {

    /**
     * Assigned only by create; if the fragment is built any other way, the first receipt tap
     * throws UninitializedPropertyAccessException.
     */
    lateinit var generatePdf: View.OnClickListener
    private var viewModel: ChargeViewModel? = null

    private var indicationVisible = false

    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.rce_chargement_item, viewGroup, false)
        // Both views are forced visible here, whatever their visibility is in the layout.
        view.findViewById<android.view.View>(R.id.rce_charge_loader_divider)
            .apply { visibility = android.view.View.VISIBLE }
        view.findViewById<RelativeLayout>(R.id.rce_charge_loader_actions_wrapper)
            .apply { visibility = android.view.View.VISIBLE }

        view.findViewById<TextView>(R.id.rce_charge_loader_receipt_action)
            .setOnClickListener(object : android.view.View.OnClickListener {
                override fun onClick(v: android.view.View?) {
                    generatePdf.onClick(v)
                }
            })

        view.findViewById<TextView>(R.id.rce_charge_fragment_finish_btn)
            .setOnClickListener(object : android.view.View.OnClickListener {
                override fun onClick(v: android.view.View?) {
                    // FLAG_ACTIVITY_CLEAR_TOP finishes every activity above an existing
                    // ReadActivity in the task instead of stacking a new one, and the IS_RCE extra
                    // is set to true for it.
                    var intent = Intent(activity, ReadActivity::class.java)
                    intent.putExtra("IS_RCE", true)
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    startActivity(intent)
                }
            })



        // Observed with viewLifecycleOwner, so the label is refreshed on each emission only while
        // the view exists; a null saleable or label sets the text to null.
        viewModel?.chargeState?.observe(
            viewLifecycleOwner,
            object : Observer<ChargeState> {
                override fun onChanged(chargeState: ChargeState) {
                    view.findViewById<TextView>(R.id.rce_charge_fragment_item_label).text =
                        chargeState.basket.saleable?.label?.resolveString(requireContext())
                }
            })

        // The title and the indication title are recoloured to light black here, in code rather
        // than in the layout.
        view.findViewById<TextView>(R.id.fragment_read_title).text =
            Html.fromHtml(view.resources.getText(R.string.rce_read_card_instruction) as String);
        view.findViewById<TextView>(R.id.fragment_read_title)
            .setTextColor(view.resources.getColor(R.color.light_black))

        view.findViewById<TextView>(R.id.fragment_read_indication_title).apply {
            visibility = android.view.View.VISIBLE
        }

        view.findViewById<TextView>(R.id.fragment_read_indication_title)
            .setTextColor(view.resources.getColor(R.color.light_black))



        // The explanatory texts start hidden and the icon starts as the expand arrow, so the
        // section opens in its collapsed look.
        view.findViewById<TextView>(R.id.fragment_read_indication_text).apply {
            visibility = android.view.View.GONE
        }

        view.findViewById<TextView>(R.id.fragment_read_indication_text_complement).apply {
            visibility = android.view.View.GONE
        }

        view.findViewById<ImageView>(R.id.fragment_read_collaps)
            .setImageDrawable(
                ResourcesCompat.getDrawable(
                    view.resources,
                    R.drawable.ic_action_expand_short,
                    null
                )
            )
        // The tint is applied again on every toggle, after each drawable swap.
        view.findViewById<ImageView>(R.id.fragment_read_collaps)
            .setColorFilter(ResourcesCompat.getColor(resources, R.color.light_black, null))

        view.findViewById<ConstraintLayout>(R.id.fragment_read_indication_wrapper)
            .setOnClickListener(object : android.view.View.OnClickListener {
                override fun onClick(v: android.view.View?) {

                    // The branch uses the value before the flip: with the flag false a tap hides
                    // the texts and shows the expand icon, and with it true a tap shows them in
                    // light black with the up arrow.
                    if (indicationVisible) {
                        view.findViewById<TextView>(R.id.fragment_read_indication_text).apply {
                            visibility = android.view.View.VISIBLE
                            setTextColor(view.resources.getColor(R.color.light_black))
                        }

                        view.findViewById<TextView>(R.id.fragment_read_indication_text_complement).apply {
                            visibility = android.view.View.VISIBLE
                            setTextColor(view.resources.getColor(R.color.light_black))
                        }

                        view.findViewById<ImageView>(R.id.fragment_read_collaps).apply {
                            setImageDrawable(view.resources.getDrawable(R.drawable.arrow_up_white))
                            setColorFilter(view.resources.getColor(R.color.light_black))
                        }
                    } else {

                        view.findViewById<TextView>(R.id.fragment_read_indication_text).apply {
                            visibility = android.view.View.GONE
                        }

                        view.findViewById<TextView>(R.id.fragment_read_indication_text_complement).apply {
                            visibility = android.view.View.GONE
                        }

                        view.findViewById<ImageView>(R.id.fragment_read_collaps).apply {
                            setImageDrawable(view.resources.getDrawable(R.drawable.ic_action_expand_short))
                            setColorFilter(view.resources.getColor(R.color.light_black))
                        }
                    }
                    // Flipping after the branch makes consecutive taps alternate between the two
                    // branches.
                    indicationVisible = !indicationVisible
                }
            })

        return view
    }

    /**
     * Both dependencies are set as properties immediately after construction, so they are ready
     * before onCreateView reads them.
     */
    companion object Factory {
        fun create(
            chargeViewModel: ChargeViewModel,
            onClickListener: View.OnClickListener
        ): ChargeFragment {
            return ChargeFragment().also {
                it.viewModel = chargeViewModel
                it.generatePdf = onClickListener
            }
        }
    }
}
