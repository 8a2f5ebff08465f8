/*
 * Groups a card's saleables around one existing contract. All work happens once, in the
 * constructor. It first keeps the saleables that share the contract's type but not its product
 * code. If the contract's own product is among the saleables, that saleable gets a group of its
 * own ahead of the others. Otherwise only the group of other saleables is built. Results go into
 * count, typedSaleables and typesItemIndex, which come from SaleablesState.
 */
package fr.selberex.android.passeasy.presentation.models.saleables

import fr.selberex.android.passeasy.domain.entities.Card
import fr.selberex.android.passeasy.domain.entities.Contract
import fr.selberex.android.passeasy.domain.entities.ContractType
import fr.selberex.android.passeasy.domain.entities.Saleable
import fr.selberex.android.passeasy.domain.entities.StringLocalizable

internal class RenewalSaleablesState(
    override val card: Card,
    override val saleables: List<Saleable>,
    val contract: Contract
) : SaleablesState(card, saleables) {

    init {
        // With contract type 3 and product code A, a type-3 saleable coded B is kept, while one
        // coded A or of type 4 is dropped.
        val saleablesByContractType: MutableList<Saleable> = saleables.filter {
            it.contractType == contract.contractType && it.productCode != contract.productCode
        }.toMutableList()

        if (saleables.any { it.productCode == contract.productCode }) {
            // This first call runs only after any has found a match, so it cannot throw; if
            // several saleables share the code, only the first is used.
            val renewalSaleable: Saleable = saleables.first { it.productCode == contract.productCode }
            // The +1 counts the single renewal saleable, so three other offers give a count of 4.
            count = saleablesByContractType.size + 1
            typedSaleables.add(
                TypedSaleables(
                    contractType = ContractType(
                        9999,
                        1,
                        StringLocalizable(
                            "Mon abonnement",
                            "Mi bono",
                            "My subscription"
                        )
                    ),
                    saleables = mutableListOf(renewalSaleable)
                )
            )
            typedSaleables.add(
                TypedSaleables(
                    contractType = ContractType(
                        8888,
                        2,
                        StringLocalizable(
                            "Autres abonnements",
                            "Otros bonos",
                            "Other subscriptions"
                        )
                    ),
                    saleables = saleablesByContractType
                )
            )
            // The value 2 is added to typesItemIndex only on this branch, where both groups were
            // added.
            typesItemIndex.add(2)
        } else {

            // Without a matching product, only the "Autres abonnements" group is built; count
            // is its size and typesItemIndex stays [0].
            count = saleablesByContractType.size
            typedSaleables.add(
                TypedSaleables(
                    contractType = ContractType(
                        8888,
                        2,
                        StringLocalizable(
                            "Autres abonnements",
                            "Otros bonos",
                            "Other subscriptions"
                        )
                    ),
                    saleables = saleablesByContractType
                )
            )
        }
    }
}
