package fr.selberex.android.passeasy.domain.entities

import fr.selberex.android.model.ProductReferential

/**
 * The line the RCE server added to the order for the chosen tariff.
 */
class OrderItem {
    var orderID: Int? = null
    var itemId: Int? = null
    var itemCategory: String? = null
    var product: ProductReferential? = null
    var renewalOrReloadOrderItem: Boolean = false
}
