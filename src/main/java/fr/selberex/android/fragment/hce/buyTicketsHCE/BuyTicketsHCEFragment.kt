package fr.selberex.android.fragment.hce.buyTicketsHCE

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import fr.selberex.android.R
import fr.selberex.android.databinding.FragmentBuyTicketsHceBinding
import fr.selberex.android.extension.clicks
import fr.selberex.android.extension.collectIn
import fr.selberex.android.passeasy.presentation.fragments.ErrorFragment
import fr.selberex.android.ui.ToastFeedBack
import fr.selberex.android.ui.AlertDialogView
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onEach

/**
 * The tickets and subscriptions the phone card can be loaded with (HCEActivity's first screen).
 * The argument renewProductId (HCEActivity's extra) puts that subscription first.
 */
@AndroidEntryPoint(Fragment::class)
class BuyTicketsHCEFragment : Hilt_BuyTicketsHCEFragment(R.layout.fragment_buy_tickets_hce) {

    private val binding by viewBinding(FragmentBuyTicketsHceBinding::bind)

    private val viewModel: BuyTicketsHCEViewModel by viewModels()

    private val adapter = TitlesAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.adapter = adapter
        val errorFragment = childFragmentManager.findFragmentById(R.id.fragment_error_buy) as? ErrorFragment

        with(viewModel) {
            bind(
                onRetryFlow = errorFragment?.onClick,
                onBack = binding.backButton.clicks(),
                onTitleSelected = adapter.sharedTitleSelected,
                onClickBuyContract = adapter.sharedOnCLickBuyContract,
                tariffIdToDisplay = arguments?.getString("renewProductId"),
            )
            binding.textViewTitle.setText(title)

            sharedLoader.onEach { binding.progress.isVisible = it }.collectIn(lifecycleScope)
            networkError.onEach { binding.fragmentErrorBuy.isVisible = it }.collectIn(lifecycleScope)
            tariffsVM.onEach {
                adapter.items.clear()
                adapter.items.addAll(it)
                adapter.notifyDataSetChanged()
            }.collectIn(lifecycleScope)
            unavailableError.onEach { toast(R.string.hce_message_unavailable) }.collectIn(lifecycleScope)
            fullCardError.onEach { toast(R.string.hce_card_full) }.collectIn(lifecycleScope)
            sharedError.onEach {
                AlertDialogView().showAutoDismissDialog(requireContext(), ToastFeedBack(requireContext(), it))
            }.collectIn(lifecycleScope)
            back.onEach { requireActivity().finish() }.collectIn(lifecycleScope)
            // Only from this screen: a late event must not navigate from the next one
            sharedGoToBasket
                .filter { findNavController().currentDestination?.id == R.id.buyTicketsHCE }
                .onEach { findNavController().navigate(BuyTicketsHCEFragmentDirections.navigateToBasket(it.tariff)) }
                .collectIn(lifecycleScope)
            sharedGoToConnection
                .filter { findNavController().currentDestination?.id == R.id.buyTicketsHCE }
                .onEach { findNavController().navigate(BuyTicketsHCEFragmentDirections.actionOpenConnection(true)) }
                .collectIn(lifecycleScope)
        }
    }

    private fun toast(message: Int) {
        android.widget.Toast.makeText(requireContext(), message, android.widget.Toast.LENGTH_LONG).show()
    }
}
