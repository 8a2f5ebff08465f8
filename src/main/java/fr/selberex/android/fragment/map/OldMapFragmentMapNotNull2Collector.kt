package fr.selberex.android.fragment.map

import android.os.Bundle
import app.common.MapNavigationTarget
import fr.selberex.android.extension.isTrue
import kotlinx.coroutines.flow.FlowCollector

// Maps the bundle flags to the screen to open; favorites take precedence over near stops.
class OldMapFragmentMapNotNull2Collector(private val downstream: FlowCollector<Any?>):
    FlowCollector<Any?> {
  public override suspend fun emit(value: Any?) {
    val info = value as Bundle
    // A bundle with neither flag set emits nothing, so later steps only ever see a chosen target.
    val it: MapNavigationTarget? = when {
      // Checked first, so a bundle with both flags set opens favorites.
      info.getBoolean("shouldOpenFavorites").isTrue() -> MapNavigationTarget.Favorites()
      info.getBoolean("shouldOpenNearStops").isTrue() -> MapNavigationTarget.NearStops()
      else -> null
    }

    if(it != null) (downstream.emit(it))
  }
}
