/*
 * Names the PSP payment-status codes 1 to 4, held in a mutable code property.
 */
package eu.zensarel.rceandroidlibrary.sales.domain.entities.updatestatusorder

enum class UpdateStatusOrderPspStatusOrderEnum(var code: Int) {
    PAYMENT_CARD_INFORMATION(1),
    PAYMENT_ACCEPTED(2),
    PAYMENT_DECLINED(3),
    THREE_DS_NEEDED(4)
}
