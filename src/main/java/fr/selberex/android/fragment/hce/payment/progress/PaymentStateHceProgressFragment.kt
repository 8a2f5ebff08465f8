/*
 * Shows the price, title, unit and extra info for the chosen tariff or coupon. Set tariff and
 * coupon before the view is created: onViewCreated passes them to the view model once, then copies
 * its derived values into the bound views, so later changes to the two properties are not shown.
 */
package fr.selberex.android.fragment.hce.payment.progress

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import eu.zensarel.sdkticketing.types.tariff.Tariff
import fr.selberex.android.R
import fr.selberex.android.databinding.FragmentHcePaymentProgressBinding
import fr.selberex.android.model.Coupon

@AndroidEntryPoint(Fragment::class)
class PaymentStateHceProgressFragment :
    Hilt_PaymentStateHceProgressFragment(R.layout.fragment_hce_payment_progress) {

    private val viewModel: PaymentStateHceProgressViewModel by viewModels()
    private val binding: FragmentHcePaymentProgressBinding by viewBinding(CreateMethod.BIND)
    var tariff: Tariff? = null
    var coupon: Coupon? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.updateSelection(tariff, coupon)
        // Price is in cents: 250.0 shows as 2.50€, with the default locale's decimal mark.
        binding.price.text = String.format("%.2f€", viewModel.price.div(100))
        binding.ticketsLabel.text = viewModel.title.resolveString(requireContext())
        // A unit containing "jour" uses the duration format; any other unit, including an empty
        // one, uses the count format.
        binding.unit.text = String.format(
            getString(
                if (viewModel.valueUnit.contains("jour")) R.string.validity_duration else R.string.number_of
            ),
            viewModel.valueUnit
        )
        binding.expirationDate.text = viewModel.unit
        binding.infoLabel.text = viewModel.complement?.string?.localize(requireContext())
    }
}
