package fr.selberex.android.passeasy.domain.entities

/**
 * The purchase in progress for one card: the chosen saleable, the order lines the server made of
 * it (one per unit), then the payment receipt.
 */
class Basket(val card: Card?, val saleable: Saleable?) {
    var receipt: Receipt? = null
    var orderID: Int? = null
    var intialItemCategory: String? = null
    private val orderItems = ArrayList<OrderItem>()

    val orderItemID: Int? get() = orderItems.lastOrNull()?.itemId
    val orderQuantity: Int get() = orderItems.size
    val serialNumber: String? get() = card?.serialNumber
    val totalAmount: Double? get() = saleable?.getAmount()?.times(orderQuantity)
    val unit: String? get() = orderItems.lastOrNull()?.product?.value_unit
    val numberUnits: String? get() = orderItems.lastOrNull()?.product?.value

    fun addOrderItem(orderItem: OrderItem) {
        orderItems.add(orderItem)
        orderID = orderItem.orderID
    }

    /**
     * Removes the last order line.
     */
    fun clearOrderItem() {
        orderItems.removeLastOrNull()
    }

    /**
     * A renewal or reload can be ordered only once.
     */
    fun canAddOrder(): Boolean = orderItems.none { it.renewalOrReloadOrderItem }
}
