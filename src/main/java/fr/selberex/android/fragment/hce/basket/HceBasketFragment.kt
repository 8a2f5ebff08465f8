/*
 * Shows a basket screen for one tariff, with an optional coupon, that are read from the fragment
 * arguments. The view's click streams and those two values go to the view model through bind, and
 * the fragment then collects the view model's flows to switch the error overlay, close the screen,
 * enable payment, open the terms and move to payment. Every collector runs in the view lifecycle
 * scope, so it stops when the view is destroyed. The close and navigation collectors act only
 * while basketHCE is the current destination.
 */
package fr.selberex.android.fragment.hce.basket

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import eu.zensarel.sdkticketing.types.tariff.Tariff
import fr.selberex.android.R
import fr.selberex.android.databinding.FragmentHceBasketBinding
import fr.selberex.android.extension.clicks
import fr.selberex.android.model.Coupon
import fr.selberex.android.passeasy.presentation.fragments.ErrorFragment
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint(Fragment::class)
class HceBasketFragment : Hilt_HceBasketFragment(R.layout.fragment_hce_basket) {

    private val binding by viewBinding(FragmentHceBasketBinding::bind)

    private val viewModel: HceBasketViewModel by viewModels()

    /**
     * Both fields are filled in onCreate, before the view exists, and are reused for bind, the
     * price label and the payment directions.
     */
    private var tariff: Tariff? = null
    private var coupon: Coupon? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The as? casts give null when an argument is missing or has another type, so the view
        // model and the payment action may receive null.
        tariff = arguments?.get("tariff") as? Tariff
        coupon = arguments?.get("coupon") as? Coupon
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.hceBasketTermsLabelFirst.text = Html.fromHtml(getString(R.string.rce_terms_full_label))

        // The error fragment may be absent; every setting below then does nothing, and onRetry is
        // passed as null.
        val errorFragment = childFragmentManager.findFragmentById(R.id.fragment_error_basket) as? ErrorFragment
        // The tint is set only on API 23 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            errorFragment?.tintColor = R.color.dark_gray
        }

        errorFragment?.startFlow = true
        errorFragment?.btnLabel = R.string.rce_alert_button_title_retry
        errorFragment?.title = R.string.rce_alert_network_ko_title
        errorFragment?.message = R.string.rce_alert_network_ko_description

        // onViewCreated runs again whenever the view is recreated, so bind is then called again
        // with the new view's click flows.
        with(viewModel) {
            bind(
                onClose = binding.hceBasketBack.clicks(),
                onCGUCheck = binding.hceBasketCheckbox.clicks(),
                onCGUClick = binding.hceBasketTermsLabelFirst.clicks(),
                onPaymentValidate = binding.hceBasketPaymentBtn.clicks(),
                tariff = tariff,
                coupon = coupon,
                onRetry = errorFragment?.onClick,
            )

            // A true value shows the error overlay and hides the basket content, and a false value
            // does the reverse.
            networkError
                .filter { findNavController().currentDestination?.id == R.id.basketHCE }
                .onEach { isError ->
                    binding.errorFragment.isVisible = isError
                    binding.constraintBasket.isVisible = !isError
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            // The destination check keeps a close emission from popping a screen other than this
            // one.
            sharedClose
                .filter { findNavController().currentDestination?.id == R.id.basketHCE }
                .onEach { findNavController().popBackStack() }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            // Price is divided by 100 and shown with a decimal comma
            binding.hcePaymentDetailsLabel.text =
                "${commercialTitle.resolveString(requireContext())} - ${
                    String.format(
                        "%.2f",
                        (coupon?.tariffWithDiscount?.discount?.discountedPrice ?: tariff?.price ?: 0.0) / 100,
                    )
                }€".replace(".", ",")

            // A single flag drives the check mark, the payment button and the checkbox state
            // together.
            sharedButtonEnabled
                .onEach { isActivated ->
                    binding.hceBasketCheckboxImgOk.isVisible = isActivated
                    binding.hceBasketPaymentBtn.isEnabled = isActivated
                    binding.hceBasketCheckbox.isSelected = isActivated
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            // Each emitted URI opens in another app through ACTION_VIEW.
            sharedOpenCGU
                .onEach { uri ->
                    startActivity(Intent(Intent.ACTION_VIEW, uri))
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            // Navigation carries the same tariff and coupon that were read in onCreate.
            sharedGoToPayment
                .filter { findNavController().currentDestination?.id == R.id.basketHCE }
                .map { HceBasketFragmentDirections.actionPayment(tariff, coupon) }
                .onEach { findNavController().navigate(it) }
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }
    }

    /**
     * Only the superclass behaviour runs here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
