package fr.selberex.android.screen.account.cards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import compose.composeContent
import dagger.hilt.android.AndroidEntryPoint
import fr.selberex.android.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import navigation.navigateSafely

/**
 * Hosts my cards. With no card linked, the link of a card opens first; back from it with still no
 * card, this screen closes too.
 */
@AndroidEntryPoint(Fragment::class)
class CardsFragment : Hilt_CardsFragment() {
  private val model: CardsViewModel by viewModels()
  private var addCardOpened = false

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ComposeView =
    composeContent {
      CardsScreen(
        model = model,
        onBack = { findNavController().popBackStack() },
        onBuyTicketsClick = { navigate(R.id.action_cards_to_wallet) },
      )
    }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    addCardOpened = addCardOpened || savedInstanceState?.getBoolean(ADD_CARD_OPENED) == true
    model.uiState.onEach {
      if (it.linked == false && !addCardOpened) {
        addCardOpened = true
        navigate(R.id.action_cards_to_add_card)
      } else if (it.linked == false) findNavController().popBackStack()
    }.launchIn(viewLifecycleOwner.lifecycleScope)
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    outState.putBoolean(ADD_CARD_OPENED, addCardOpened)
  }

  // Only from this screen, so fast repeated taps navigate once
  private fun navigate(action: Int) = findNavController().apply {
    if (currentDestination?.id == R.id.cardsFragment) navigateSafely(ActionOnlyNavDirections(action))
  }

  private companion object {
    const val ADD_CARD_OPENED = "addCardOpened"
  }
}
