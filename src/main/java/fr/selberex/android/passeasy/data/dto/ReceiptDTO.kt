package fr.selberex.android.passeasy.data.dto

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Every field is stored as a column, so renaming one changes the table schema.
 */
@Entity(tableName = "receipts_table")
class ReceiptDTO {
    /**
     * Leaving id at 0 before insert lets Room assign the next key.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
    var firstName: String? = null
    var lastName: String? = null
    var supportNumber: String? = null
    var quantity: Int = 0
    var label: String? = null
    var paymentMethod: String? = null
    var transactionNumber: String? = null
    var unitPrice: String? = null
    var vatRates: String? = null
    var purchaseDate: String? = null
    var personalized: Boolean = false
}
