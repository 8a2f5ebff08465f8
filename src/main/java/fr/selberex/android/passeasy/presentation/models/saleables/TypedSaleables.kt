/*
 * Pairs a contract type with its saleables. Ordering and equality both depend only on the contract
 * type, so groups sort by type, and two groups with equal types are equal whatever their items.
 */
package fr.selberex.android.passeasy.presentation.models.saleables

import fr.selberex.android.passeasy.domain.entities.ContractType
import fr.selberex.android.passeasy.domain.entities.Saleable

class TypedSaleables(
    val contractType: ContractType,
    val saleables: MutableList<Saleable>
) : Comparable<TypedSaleables> {

    override fun compareTo(other: TypedSaleables): Int {
        return this.contractType.compareTo(other.contractType)
    }

    override fun equals(other: Any?): Boolean {
        return other is TypedSaleables && contractType == other.contractType
    }

    /**
     * A constant value keeps hashCode consistent with equals, which compares only contractType.
     */
    override fun hashCode(): Int {
        return 33
    }
}
