/*
 * Charge state for a charge under way, carrying its basket.
 */
package fr.selberex.android.passeasy.presentation.models.charge

import fr.selberex.android.passeasy.domain.entities.Basket

class ChargeInProgressState(override val basket: Basket) : ChargeState(basket)
