/*
 * Base for the saleable list states. Subclasses fill count, typedSaleables and typesItemIndex in
 * their init blocks. typesItemIndex starts with 0 for the first header.
 */
package fr.selberex.android.passeasy.presentation.models.saleables

import fr.selberex.android.passeasy.domain.entities.Card
import fr.selberex.android.passeasy.domain.entities.Saleable

sealed class SaleablesState(
    open val card: Card,
    open val saleables: List<Saleable>
) {
    var count = 0
    val typedSaleables = mutableListOf<TypedSaleables>()
    val typesItemIndex = mutableListOf(0)
}
