package fr.selberex.android.fragment.map

import fr.selberex.android.R
import kotlinx.coroutines.flow.FlowCollector

class MapNotNullCollector9(
  private val collector: FlowCollector<Int>,
  private val model: OldMapViewModel,
) : FlowCollector<Unit> {
  /**
   * Each tick reads the icon state at that moment, not the tick value.
   */
  override suspend fun emit(value: Unit) {
    // Swaps the compass icon and the location icon; any other icon emits nothing.
    val it = (OldMapViewModel.iconState(model).value as Number).toInt().takeIf {
      it == R.drawable.home_compass || it == R.drawable.home_localisation
    }?.let {
      if (it == R.drawable.home_compass) R.drawable.home_localisation else R.drawable.home_compass
    }
    // Null means the icon was neither compass nor location, so nothing is sent.
    if (it != null) {
      (collector).emit(it)
    }
  }
}
