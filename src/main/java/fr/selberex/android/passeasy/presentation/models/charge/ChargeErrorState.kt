/*
 * Charge state that marks a failed charge and keeps its basket.
 */
package fr.selberex.android.passeasy.presentation.models.charge

import fr.selberex.android.passeasy.domain.entities.Basket

class ChargeErrorState(override val basket: Basket) : ChargeState(basket)
