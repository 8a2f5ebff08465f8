/*
 * Hosts a payment screen that swaps one child fragment in a container to match the HCEPaymentState
 * emitted by PaymentHceViewModel. onCreate reads the tariff and coupon from the arguments and
 * copies them into the four child fragments. onViewCreated then hands the view model the coupon,
 * the retry and URL flows of the error and webview children, and the user's close events. After
 * that it collects the view model's flows to navigate, show or hide the back button, swap children
 * and forward 3-D Secure data to the webview.
 */
package fr.selberex.android.fragment.hce.payment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import eu.zensarel.sdkticketing.types.tariff.Tariff
import fr.selberex.android.R
import fr.selberex.android.databinding.FragmentHcePaymentBinding
import fr.selberex.android.extension.clicks
import fr.selberex.android.extension.onBackPressed
import fr.selberex.android.extension.removeRipple
import fr.selberex.android.extension.zipWith
import fr.selberex.android.fragment.hce.payment.error.PaymentStateHceErrorFragment
import fr.selberex.android.fragment.hce.payment.progress.PaymentStateHceProgressFragment
import fr.selberex.android.fragment.hce.payment.success.PaymentStateHceSuccessFragment
import fr.selberex.android.fragment.hce.payment.webview.PaymentStateHceWebviewFragment
import fr.selberex.android.model.Coupon
import fr.selberex.android.repository.hce.HceRepository
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.filterNotNull

@AndroidEntryPoint(Fragment::class)
class PaymentHceFragment :
    Hilt_PaymentHceFragment(R.layout.fragment_hce_payment) {

    private val viewModel: PaymentHceViewModel by viewModels()

    private val binding: FragmentHcePaymentBinding by viewBinding()
    /**
     * Each child is created once per host and reused, so every swap shows the same instance that
     * already holds the tariff and coupon set in onCreate.
     */
    private val successFragment by lazy { PaymentStateHceSuccessFragment() }
    private val progressFragment by lazy { PaymentStateHceProgressFragment() }
    private val errorFragment by lazy { PaymentStateHceErrorFragment() }

    private val webviewFragment by lazy { PaymentStateHceWebviewFragment() }

    init {
        // Instantiate the webview fragment up front
        webviewFragment
    }

    /**
     * Both stay null when the argument is absent or of another type, because of the safe casts in
     * onCreate.
     */
    private var tariff: Tariff? = null
    private var coupon: Coupon? = null

    /**
     * replace drops whatever child is in the container before adding this one. commit schedules
     * the change rather than running it at once.
     */
    private fun replaceStateFragment(fragment: Fragment) {
        childFragmentManager.beginTransaction()
            .replace(binding.paymentStateFragment.id, fragment)
            .commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tariff = arguments?.get("tariff") as? Tariff
        coupon = arguments?.get("coupon") as? Coupon
        // The success child gets only the tariff. The other three also get the coupon.
        successFragment.tariff = tariff
        progressFragment.tariff = tariff
        progressFragment.coupon = coupon
        errorFragment.tariff = tariff
        errorFragment.coupon = coupon
        webviewFragment.tariff = tariff
        webviewFragment.coupon = coupon
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.hceBasketBack.removeRipple()
        // onClose merges taps on the on-screen back button with system back presses. buffer lets
        // those sources emit without waiting for the view model's collector.
        viewModel.bind(
            coupon = coupon,
            onClickRetry = errorFragment.onClickRetry,
            onClose = merge(
                binding.hceBasketBack.clicks(),
                requireActivity().onBackPressed(viewLifecycleOwner)
            ).buffer(),
            onURL = webviewFragment.onURL,
        )

        // Only react while this screen is the current destination
        viewModel.sharedOnRetry.filter {
            findNavController().currentDestination?.id == R.id.payment_hce
        }.onEach { isRetry ->
            when (isRetry) {
                // Retry returns to the basket with the same tariff. With no tariff, nothing
                // happens.
                true ->
                    tariff?.let { tariff ->
                        findNavController().navigate(
                            PaymentHceFragmentDirections.backToBasket(tariff = tariff)
                        )
                    }

                // Declining a retry closes the whole activity.
                false -> {
                    requireActivity().finish()
                }
            }
        }.launchIn(lifecycleScope)

        // Hiding the button also disables it, so a gone button cannot send a click into onClose.
        viewModel.backButtonVisible.onEach { visible ->
            binding.hceBasketBack.visibility = if (visible) View.VISIBLE else View.GONE
            binding.hceBasketBack.isEnabled = visible
        }.launchIn(lifecycleScope)

        viewModel.sharedState.zipWith(errorFragment.errorState).launchIn(lifecycleScope)

        viewModel.sharedLoadTariff.zipWith(successFragment.onTariff).launchIn(lifecycleScope)

        // All three error states show the same error child.
        viewModel.sharedState
            .onEach { state ->
                when (state) {
                    HCEPaymentState.WEBVIEW -> replaceStateFragment(webviewFragment)
                    HCEPaymentState.IN_PROGRESS -> replaceStateFragment(progressFragment)
                    HCEPaymentState.SUCCESS -> replaceStateFragment(successFragment)
                    HCEPaymentState.ERROR -> replaceStateFragment(errorFragment)
                    HCEPaymentState.ERROR_NO_DEBIT -> replaceStateFragment(errorFragment)
                    HCEPaymentState.ERROR_PAYMENT_REFUSED -> replaceStateFragment(errorFragment)
                }
            }.launchIn(lifecycleScope)

        // Branch order matters. A plain ERROR goes to the coupon screen when a coupon is present
        // and otherwise pops back to basketHCE, keeping basketHCE on the stack. Any other state,
        // including ERROR_NO_DEBIT and ERROR_PAYMENT_REFUSED, finishes the activity.
        viewModel.sharedOnBack.filter {
            findNavController().currentDestination?.id == R.id.payment_hce
        }.onEach { state ->
            when {
                state == HCEPaymentState.ERROR &&
                    coupon != null -> {
                    findNavController().navigate(
                        PaymentHceFragmentDirections.toCoupon()
                    )
                }

                state == HCEPaymentState.ERROR -> {
                    findNavController().popBackStack(
                        R.id.basketHCE,
                        false
                    )
                }

                else -> requireActivity().finish()
            }
        }.launchIn(lifecycleScope)

        // Null URLs are dropped here, so the webview's loadWebview never receives one.
        viewModel.sharedWebviewURL.filterNotNull().zipWith(
            webviewFragment.loadWebview
        ).launchIn(lifecycleScope)

        // 3-D Secure is started only when the execution code is successful and the order status
        // asks for secure authentication. A missing orderInformation or any other code is ignored.
        viewModel.sharedPaymentStatus.onEach { status ->
            when (status.executionCode) {
                HceRepository.ExecutionCode.SUCCESSFUL_OPERATION.value ->
                    status.orderInformation?.let { orderInfo ->
                        if (orderInfo.pspOrderStatus ==
                            HceRepository.PSPOrderStatus.SECURE_AUTH_NEEDED.value
                        ) {
                            // emit suspends inside onEach until load3DS accepts the value.
                            webviewFragment.load3DS.emit(orderInfo.pspInformation)
                        }
                    }
            }
        }.launchIn(lifecycleScope)
    }
}
