/*
 * Mirrors the view model's selected transport modes onto the journey form: each emitted mode list
 * sets the visibility of five mode icons and the checked state of five checkboxes. Airport state
 * comes from airportSelected rather than the list, and the cable-car mode also needs
 * isPositionEnabled().
 */
package fr.selberex.android.fragment.journey

import android.view.View
import fr.selberex.android.model.RollingStockMode
import kotlinx.coroutines.delay

/**
 * Suspends until the collecting scope is cancelled; launch it in the view's lifecycle scope, as it reads the view.
 */
internal suspend fun observeSelectedModes(fragment: JourneyFormFragment) {
        fragment.journeyViewModel.selectedMode
            .collect { modes: List<RollingStockMode> ->
                // Short pause before refreshing the mode icons and switches
                delay(10)
                // airportSelected is read once per emission, so the view only reflects its value
                // when the latest mode list arrived.
                fragment.binding.imageViewAirport.visibility = if (fragment.journeyViewModel.airportSelected) View.VISIBLE else View.GONE
                fragment.binding.imageViewBus.visibility = if (modes.contains(RollingStockMode.Bus)) View.VISIBLE else View.GONE
                fragment.binding.imageViewTramway.visibility = if (modes.contains(RollingStockMode.Tramway)) View.VISIBLE else View.GONE
                fragment.binding.imageViewSubway.visibility = if (modes.contains(RollingStockMode.Subway)) View.VISIBLE else View.GONE
                // Example: modes = [Telepherique] with isPositionEnabled() false hides this icon
                // even though the mode is selected.
                fragment.binding.imageViewTeleo.visibility =
                    if (modes.contains(RollingStockMode.Telepherique) && fragment.journeyViewModel.isPositionEnabled()) View.VISIBLE else View.GONE

                // Each checkbox uses the same test as its icon, so a box is checked exactly when
                // its icon is visible.
                fragment.binding.checkboxSubwayMode.isChecked = modes.contains(RollingStockMode.Subway)
                fragment.binding.checkboxAirportMode.isChecked = fragment.journeyViewModel.airportSelected
                fragment.binding.checkboxBusMode.isChecked = modes.contains(RollingStockMode.Bus)
                fragment.binding.checkboxSubwayTram.isChecked = modes.contains(RollingStockMode.Tramway)
                fragment.binding.checkboxModeTeleo.isChecked =
                    modes.contains(RollingStockMode.Telepherique) && fragment.journeyViewModel.isPositionEnabled()
            }
    }
