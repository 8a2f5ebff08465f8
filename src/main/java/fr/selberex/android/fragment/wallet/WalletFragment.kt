package fr.selberex.android.fragment.wallet

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import fr.selberex.android.R
import fr.selberex.android.extension.clicks
import fr.selberex.android.fragment.hce.current.card.CurrentTitleHceFragment
import fr.selberex.android.fragment.hce.hcecard.HceCardFragment
import fr.selberex.android.passeasy.presentation.activities.ContractsActivity
import fr.selberex.android.passeasy.presentation.fragments.ReadFragment
import fr.selberex.android.passeasy.presentation.models.read.ReadFragments
import fr.selberex.android.passeasy.presentation.models.read.ReadStatus
import fr.selberex.android.passeasy.presentation.models.read.ReadViewModel
import fr.selberex.android.passeasy.presentation.models.read.ReadViewModel.CardState
import fr.selberex.android.passeasy.presentation.models.read.WalletCardStateFlow
import java.util.Date
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach

/**
 * "Mes titres": the choice between the contactless card, the phone card and the current ticket.
 * Each card is a view whose id is its state's transition; the shown card follows the read model's
 * card state, starting from the one saved last time. The cards stay added once shown (hidden while
 * another shows), so each keeps its view model and views.
 */
@AndroidEntryPoint(Fragment::class)
class WalletFragment : Hilt_WalletFragment(R.layout.fragment_wallet) {

    private val viewModel by viewModels<ReadViewModel>()

    private val rceCardFragment by lazy { ReadFragment.create(viewModel) }
    private val hceCardFragment by lazy { HceCardFragment() }
    private val currentCardFragment by lazy { CurrentTitleHceFragment() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        merge(WalletCardStateFlow(flowOf(Unit), viewModel), viewModel.sharedCardSate)
            .onEach { state ->
                showFragment(
                    when (state) {
                        CardState.Rce, CardState.RceNoCurrent -> rceCardFragment
                        CardState.Hce, CardState.HceNoCurrent -> hceCardFragment
                        CardState.Current -> currentCardFragment
                    }
                )
                hceCardFragment.needRenew.emit(state == CardState.Hce || state == CardState.HceNoCurrent)
                // The contactless card reads the card held to the phone as ReadActivity does: the
                // view model holds the application context, so the script gets this activity.
                if ((state == CardState.Rce || state == CardState.RceNoCurrent) && viewModel.readState.value?.canRead != false) {
                    viewModel.startReading(requireActivity())
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // A read card opens its contracts, as from ReadActivity
        viewModel.readState.observe(viewLifecycleOwner) { readState ->
            if (readState.fragmentToDisplay == ReadFragments.CONTRACTS) {
                startActivity(Intent(requireContext(), ContractsActivity::class.java))
                viewModel.readState.value = readState.onReadStatusChanged(ReadStatus.READ)
            }
        }

        viewModel.bind(
            onFAQ = view.findViewById<View>(R.id.wallet_faq).clicks().onEach { startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("https://www.transit.example/FAQ?thematic=fonctionnalite-mes-titres-dans-l-appli"))) },
            onClickHceCard = view.findViewById<View>(R.id.card_hce).clicks(),
            onClickRceCard = view.findViewById<View>(R.id.card_rce).clicks(),
            onClickCurrentCard = view.findViewById<View>(R.id.card_current_title_hce).clicks(),
            onCurrentTitle = hceCardFragment.startUsingTitle,
            timer = flow {
                while (true) {
                    delay(1000)
                    emit(Date())
                }
            }
        )
    }

    private fun showFragment(fragment: Fragment) {
        childFragmentManager
            .beginTransaction()
            .apply {
                childFragmentManager.fragments.filter { it !== fragment }.forEach { hide(it) }
                if (fragment.isAdded) show(fragment) else add(R.id.wallet_card_container, fragment)
            }
            .commitNow()
    }
}
