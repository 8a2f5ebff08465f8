package fr.selberex.android.screen.account.document

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import compose.composeContent
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hosts my documents.
 */
@AndroidEntryPoint(Fragment::class)
class DocumentsFragment : Hilt_DocumentsFragment() {
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ComposeView =
    composeContent {
      // The documents' full history has no screen in the program: "Plus" does nothing yet
      DocumentsScreen(onBack = { findNavController().popBackStack() }, onFileHistoClick = {})
    }
}
