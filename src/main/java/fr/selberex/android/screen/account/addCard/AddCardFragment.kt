package fr.selberex.android.screen.account.addCard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import compose.composeContent
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hosts the link of a transport card by its number; back (or linked) to my cards.
 */
@AndroidEntryPoint(Fragment::class)
class AddCardFragment : Hilt_AddCardFragment() {
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ComposeView =
    composeContent {
      // No setting or state of the program says the Pastel card's notice is on
      AddCardScreen(onBack = { findNavController().popBackStack() }, isPastelEnabled = false)
    }
}
