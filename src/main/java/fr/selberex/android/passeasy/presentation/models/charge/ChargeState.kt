/*
 * Sealed root of the charge states, where each subclass carries a basket.
 */
package fr.selberex.android.passeasy.presentation.models.charge

import fr.selberex.android.passeasy.domain.entities.Basket

sealed class ChargeState(
    open val basket: Basket
)
