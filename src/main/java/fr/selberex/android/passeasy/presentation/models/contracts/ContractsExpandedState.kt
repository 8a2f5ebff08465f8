/*
 * Expanded contract list for a card, which passes expended as true so that every contract is
 * displayed; toggle returns a collapsed state with the same data.
 */
package fr.selberex.android.passeasy.presentation.models.contracts

import fr.selberex.android.passeasy.domain.entities.Card
import fr.selberex.android.passeasy.domain.entities.HasLabelAndValidity

class ContractsExpandedState(
    card: Card,
    contracts: List<HasLabelAndValidity>
) : ContractsState(
    card,
    contracts,
    true
) {

    override fun toggle(): ContractsState {
        return ContractCollapseState(
            this.card,
            this.contracts
        )
    }
}
