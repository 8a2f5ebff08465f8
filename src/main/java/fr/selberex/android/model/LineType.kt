/*
 * Lists the transport modes the app knows, each tied to an abbreviation, a string resource and a
 * commercial mode string, and maps each mode to a normal and a white icon drawable. The companion
 * lookups turn an incoming abbreviation or commercial mode back into a constant.
 */
package fr.selberex.android.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import fr.selberex.android.R

enum class LineType(val abbreviation: String?, @param:StringRes val contentDescription: Int, val commercialMode: String) {
  subway("c", R.string.mode_subway, "commercial_mode:1"),
  tram("d", R.string.mode_tramway, "commercial_mode:2"),
  cablecar("t", R.string.mode_cable_car, "commercial_mode:6"),
  lineo("l", R.string.mode_lineo, "commercial_mode:10"),
  bus("b", R.string.mode_bus, "commercial_mode:3"),
  tad("a", R.string.mode_tad, "commercial_mode:4"),
  school("s", R.string.mode_school, "commercial_mode:8"),
  Train("e", R.string.mode_train_lio, "commercial_mode:5"),
  shuttle("b", R.string.mode_shuttle, "commercial_mode:9");

  @DrawableRes
  fun getIconRes(): Int {
    // This when is an expression without else, so a new constant will not compile until both icon
    // functions handle it.
    return when (this) {
      subway -> R.drawable.mode_metro
      tram -> R.drawable.mode_tram
      bus -> R.drawable.mode_bus
      tad -> R.drawable.mode_tad
      cablecar -> R.drawable.mode_telepherique
      lineo -> R.drawable.mode_lineo
      Train -> R.drawable.mode_train
      school -> R.drawable.mode_scol
      shuttle -> R.drawable.mode_bus
    }
  }

  @DrawableRes
  fun getWhiteIconRes(): Int {
    return when (this) {
      subway -> R.drawable.mode_metro_white
      tram -> R.drawable.mode_tram_white
      tad -> R.drawable.mode_tad_white
      bus -> R.drawable.mode_bus_white
      cablecar -> R.drawable.mode_telepherique_white
      lineo -> R.drawable.mode_lineo_white
      Train -> R.drawable.mode_train
      school -> R.drawable.mode_scol
      shuttle -> R.drawable.mode_bus_airport
    }
  }

  companion object {
    // Both lookups fall back to bus when no entry matches.
    fun fromAbbreviation(abbreviation: String?): LineType {
      // Matching follows declaration order. bus and shuttle both use "b", so "b" always returns
      // bus and never shuttle.
      return entries.firstOrNull { it.abbreviation == abbreviation } ?: bus
    }

    fun fromCommercialMode(commercialMode: String?): LineType {
      // A null argument matches no constant, since each one has a non-null commercialMode, so it
      // also yields bus.
      return entries.firstOrNull { it.commercialMode == commercialMode } ?: bus
    }
  }
}
