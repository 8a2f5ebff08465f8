package fr.selberex.android.model

/**
 * The ticketing referential: localized texts of the products, statuses and contract types.
 */
data class GlobalReferential(
    val products: List<ProductReferential>,
    val status: List<StatusReferential>,
    val types: List<TypeReferential>
)
