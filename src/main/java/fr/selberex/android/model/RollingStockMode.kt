/*
 * Maps transit vehicle modes to commercial mode identifier strings and to the drawable used as
 * each mode's icon.
 */
package fr.selberex.android.model

import fr.selberex.android.R

enum class RollingStockMode(val value: String) {
    Bus("commercial_mode:3"),
    Subway("commercial_mode:1"),
    Tramway("commercial_mode:2"),
    Lineo("commercial_mode:10"),
    TAD("commercial_mode:4"),
    Telepherique("commercial_mode:6"),
    Shuttle("commercial_mode:9"),
    Train("commercial_mode:5");

    /**
     * Computed on each access; the when is exhaustive, so a new constant needs a branch here.
     */
    val simpleImageRes: Int
        get() = when (this) {
            Bus -> R.drawable.mode_bus
            Subway -> R.drawable.mode_metro
            Tramway -> R.drawable.mode_tram
            Lineo -> R.drawable.mode_lineo
            TAD -> R.drawable.mode_tad
            Telepherique -> R.drawable.mode_telepherique
            // Shuttle shares the bus icon.
            Shuttle -> R.drawable.mode_bus
            Train -> R.drawable.mode_train
        }
}
