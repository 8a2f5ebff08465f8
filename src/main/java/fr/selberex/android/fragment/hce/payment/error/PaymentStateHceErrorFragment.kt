/*
 * Shows the error screen of an HCE payment: the view model turns the replayed error state into a
 * message string resource, and the fragment sets that text plus a product title built from the
 * tariff and coupon. Both tariff and coupon must be assigned before the view is created, because
 * onViewCreated passes them to bind only at that point. Tapping retry swaps the button for a
 * progress indicator and emits on onClickRetry.
 */
package fr.selberex.android.fragment.hce.payment.error

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import eu.zensarel.sdkticketing.types.tariff.Tariff
import fr.selberex.android.R
import fr.selberex.android.databinding.FragmentHcePaymentErrorBinding
import fr.selberex.android.extension.clicks
import fr.selberex.android.extension.collectIn
import fr.selberex.android.fragment.hce.payment.HCEPaymentState
import fr.selberex.android.model.Coupon
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint(Fragment::class)
class PaymentStateHceErrorFragment : Hilt_PaymentStateHceErrorFragment(R.layout.fragment_hce_payment_error) {

    /**
     * Read only in onViewCreated, so a value assigned after the view exists does not reach the
     * view model for this view.
     */
    var tariff : Tariff? = null
    var coupon : Coupon? = null

    /**
     * No replay and no buffer: with no collector of onClickRetry the click is dropped, and with
     * collectors emit suspends until each has received it.
     */
    private val retryEvents = MutableSharedFlow<Unit>()
    val onClickRetry = retryEvents.asSharedFlow()
    /**
     * The owner emits into this flow before this fragment is shown; the last state is replayed
     * to bind, so the error text matches it.
     */
    val errorState = MutableSharedFlow<HCEPaymentState>(replay = 1)

    private val binding by viewBinding(FragmentHcePaymentErrorBinding::bind)
    private val viewModel : PaymentStateHceErrorViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.hcePaymentBtnRetry.clicks().onEach {
            // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift
            // while the progress indicator shows.
            binding.hcePaymentBtnRetry.visibility = View.INVISIBLE
            binding.retryProgress.visibility = View.VISIBLE
            retryEvents.emit(Unit)
        }.collectIn(lifecycleScope)

        /* Intents */
        viewModel.bind(errorState, tariff, coupon)

        /* States */
        viewModel.sharedTitle.onEach {
            // sharedTitle carries string resource ids, hence the Int overload of setText.
            binding.hcePaymentStateError.setText(it)
        }.collectIn(lifecycleScope)

        /* View */
        binding.hcePaymentTicketsLabel.setText(viewModel.getTitle().resolveString(requireContext()))
    }
}
