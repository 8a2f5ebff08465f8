/*
 * Works out the display values for one journey step from the line at the optional chunkService's
 * destination stop. These values are a mode icon, a short name, a parsed colour and a warning view
 * model built with the two repositories. Without a chunkService, or with any null link in that
 * chain, the line values are null and the icon is the pedestrian one.
 */
package fr.selberex.android.fragment.journeySummary

import android.graphics.Color
import androidx.annotation.DrawableRes
import fr.selberex.android.R
import fr.selberex.android.model.ChunkService
import fr.selberex.android.model.Line
import fr.selberex.android.model.RollingStockMode
import fr.selberex.android.repository.elevatorWarnings.ElevatorWarningRepositoryInterface
import fr.selberex.android.repository.message.MessagesRepositoryInterface
import fr.selberex.android.ui.lineWarning.LineWarningViewModel

/**
 * View model for one cell item of [JourneySummaryAdapter].
 */
data class JourneySummaryCellViewModel(
  val isLast: Boolean,
  val isStreet: Boolean,
  private val chunkService: ChunkService? = null,
  private val warningRepository: ElevatorWarningRepositoryInterface,
  private val messagesRepository: MessagesRepositoryInterface
) {
  /**
   * This is evaluated once at construction. A null mode and any unlisted mode both fall back to
   * the pedestrian icon.
   */
  @DrawableRes
  val stepRes: Int = when (chunkService?.destinationStop?.line?.transportMode?.mode) {
    null -> R.drawable.mode_pedestrians
    RollingStockMode.Bus, RollingStockMode.Shuttle -> R.drawable.mode_bus
    RollingStockMode.Subway -> R.drawable.mode_metro
    RollingStockMode.Tramway -> R.drawable.mode_tram
    RollingStockMode.Lineo -> R.drawable.mode_lineo
    RollingStockMode.TAD -> R.drawable.mode_tad
    RollingStockMode.Telepherique -> R.drawable.mode_telepherique
    else -> R.drawable.mode_pedestrians
  }

  val lineName: String? = chunkService?.destinationStop?.line?.shortName

  /**
   * Color.parseColor throws IllegalArgumentException for an unparseable string, so a bad colour
   * fails when the cell model is constructed.
   */
  val lineColor: Int? = chunkService?.destinationStop?.line?.bgXmlColor?.let {
    Color.parseColor(it)
  }

  /**
   * This is a getter, so each read builds a new LineWarningViewModel, and the adapter reads it on
   * every bind.
   */
  val lineViewModel: LineWarningViewModel?
    get() = chunkService?.destinationStop?.line?.let {
      LineWarningViewModel(Line(it), warningRepository, messagesRepository)
    }
}
