/*
 * Callback invoked with the contract whose renewal the user requests.
 */
package fr.selberex.android.passeasy.presentation.fragments.contracts

import fr.selberex.android.passeasy.domain.entities.Contract

interface RenewalListener {
    fun onRenewalRequested(contract: Contract)
}
