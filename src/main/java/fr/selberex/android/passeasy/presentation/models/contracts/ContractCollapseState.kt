/*
 * Collapsed contract list for a card, which passes expended as false to the parent; toggle builds
 * the expanded state from the same card and contracts.
 */
package fr.selberex.android.passeasy.presentation.models.contracts

import fr.selberex.android.passeasy.domain.entities.Card
import fr.selberex.android.passeasy.domain.entities.HasLabelAndValidity

class ContractCollapseState(
    card: Card,
    contracts: List<HasLabelAndValidity>
) : ContractsState(
    card,
    contracts,
    false
) {
    override fun toggle(): ContractsState {
        return ContractsExpandedState(
            this.card,
            this.contracts
        )
    }
}
