package fr.selberex.android.screen.account.anonymize

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import compose.composeContent
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hosts the account deletion screen (password check, then confirmation).
 */
@AndroidEntryPoint(Fragment::class)
class AnonymizeFragment : Hilt_AnonymizeFragment() {
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ComposeView =
    composeContent { AnonymizeScreen(onBack = { findNavController().popBackStack() }) }
}
