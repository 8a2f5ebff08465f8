/*
 * Sealed base holding a card, its contracts and the expended flag; toggle returns a new state of
 * the other kind instead of mutating this one.
 */
package fr.selberex.android.passeasy.presentation.models.contracts

import fr.selberex.android.passeasy.domain.entities.Card
import fr.selberex.android.passeasy.domain.entities.HasLabelAndValidity

sealed class ContractsState(
    val card: Card,
    val contracts: List<HasLabelAndValidity>,
    val expended: Boolean
) {
    abstract fun toggle(): ContractsState

    // When collapsed, only the first contract is shown
    val contractsDisplayed =
        if (!expended && contracts.isNotEmpty()) contracts.subList(0, 1) else contracts

}
