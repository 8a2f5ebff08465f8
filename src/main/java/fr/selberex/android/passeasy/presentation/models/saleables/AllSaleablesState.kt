/*
 * Groups every saleable of the card by contract type into sorted sections. It also records where
 * each section header sits in a flat list that mixes headers and items.
 */
package fr.selberex.android.passeasy.presentation.models.saleables

import fr.selberex.android.passeasy.domain.entities.Card
import fr.selberex.android.passeasy.domain.entities.Saleable

internal class AllSaleablesState(
    override val card: Card,
    override val saleables: List<Saleable>
) : SaleablesState(card, saleables) {

    init {
        count = saleables.count()

        // There is one group per distinct contract type, because toSet folds types that are equal.
        saleables.map(Saleable::contractType).toSet().forEach { contractType ->
            typedSaleables.add(
                TypedSaleables(
                    contractType = contractType,
                    saleables = saleables.filter { it.contractType == contractType }.toMutableList()
                )
            )
        }
        typedSaleables.sort()
        typedSaleables.forEach {
            it.saleables.sort()
        }
        // Each section takes one header row plus its items. For group sizes 3, 2 and 5 the indexes
        // become [0, 4, 7]. With a single group the list stays [0].
        if (typedSaleables.size > 1) {
            repeat(typedSaleables.size) {
                when {
                    it == 0 -> typesItemIndex.add(typedSaleables[it].saleables.size + 1)
                    it < typedSaleables.size-1 -> typesItemIndex.add(typesItemIndex[it] + typedSaleables[it].saleables.size + 1)
                }
            }
        }
    }


}
