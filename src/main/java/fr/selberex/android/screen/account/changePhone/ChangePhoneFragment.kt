package fr.selberex.android.screen.account.changePhone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import compose.composeContent
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hosts the phone number's change.
 */
@AndroidEntryPoint(Fragment::class)
class ChangePhoneFragment : Hilt_ChangePhoneFragment() {
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ComposeView =
    composeContent { ChangePhoneScreen(onBack = { findNavController().popBackStack() }) }
}
