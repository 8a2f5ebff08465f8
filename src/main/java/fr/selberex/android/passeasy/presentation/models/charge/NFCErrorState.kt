/*
 * Charge state for an NFC failure, keeping the current basket.
 */
package fr.selberex.android.passeasy.presentation.models.charge

import fr.selberex.android.passeasy.domain.entities.Basket

class NFCErrorState(override val basket: Basket) : ChargeState(basket)
