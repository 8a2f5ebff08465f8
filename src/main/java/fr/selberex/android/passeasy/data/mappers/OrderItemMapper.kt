/*
 * Copies an order result's order id, item id, category name and renewal-or-reload flag onto an
 * OrderItem. It then attaches the given product referential, which may be null.
 */
package fr.selberex.android.passeasy.data.mappers

import eu.zensarel.rceandroidlibrary.shared.entities.ordermanagement.ResultOrder
import fr.selberex.android.model.ProductReferential
import fr.selberex.android.passeasy.domain.entities.OrderItem

/**
 *
 * Application des objets Referential sur OrderItem
 *
 *
 */
object OrderItemMapper {
    fun applyResultOrder(
        orderItem: OrderItem,
        resultOrder: ResultOrder,
        referential: ProductReferential?,
    ) {
        orderItem.orderID = resultOrder.orderId
        orderItem.itemId = resultOrder.orderItemId
        // Stores the name of the category enum as a string.
        orderItem.itemCategory = resultOrder.itemCategory.name
        orderItem.renewalOrReloadOrderItem = resultOrder.isRenewalOrReloadOrderItem
        orderItem.product = referential
    }
}
