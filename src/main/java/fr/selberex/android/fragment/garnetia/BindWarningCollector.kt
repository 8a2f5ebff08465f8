package fr.selberex.android.fragment.garnetia

import fr.selberex.android.model.Line
import fr.selberex.android.screen.menu.networkInfo.GarneTiaLineWarning
import fr.selberex.android.ui.lineWarning.LineWarningPictoViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.firstOrNull

/**
 * Reads the first warning list observed for the line and, when it has a head message,
 * emits it as a GarneTiaLineWarning keyed by the line.
 */
class BindWarningCollector(
  private val downstream: FlowCollector<Any?>,
  private val viewModel: GarneTiaViewModel,
) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    val line = value as Line
    // Only the first observed list counts; later updates are ignored, and a missing list or empty
    // list yields no warning.
    val messages = viewModel.lineWarningRepository.observeWarnings(line.id).firstOrNull() as List<*>?
    val message = messages?.firstOrNull()?.let { msg ->
      msg as domain.LineWarningMessage
      // Only the head message is used, so a line with several warnings shows just the first one.
      GarneTiaLineWarning(
        LineWarningPictoViewModel.LineKey.ModelKey(line),
        msg.title,
        msg.content,
        msg.url,
      )
    }
    if (message != null) {
      downstream.emit(message)
    }
  }
}
