/*
 * Charge state for a completed charge, holding the charged basket.
 */
package fr.selberex.android.passeasy.presentation.models.charge

import fr.selberex.android.passeasy.domain.entities.Basket

class ChargeSuccessState(override val basket: Basket) : ChargeState(basket)
