package fr.selberex.android.passeasy.domain.entities

/**
 * Types are ordered by their sale priority only.
 */
data class ContractType(val typeCode: Int, val typePriority: Int, val title: StringLocalizable) : Comparable<ContractType> {

    override fun compareTo(other: ContractType): Int = typePriority.compareTo(other.typePriority)
}
