package payment

/**
 * The transaction of one payment, as stored with its purchase.
 */
data class TransactionDetails(
    val transactionNumber: String?,
    val quantity: Int,
    val purchaseDate: Long
)
