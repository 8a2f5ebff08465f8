/*
 * Charge state that only carries the basket awaiting a charge.
 */
package fr.selberex.android.passeasy.presentation.models.charge

import fr.selberex.android.passeasy.domain.entities.Basket

class WaitForChargeState(override val basket: Basket) : ChargeState(basket)
