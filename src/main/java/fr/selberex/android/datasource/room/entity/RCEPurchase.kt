/*
 * Stores one purchase as a Room row that Moshi can also serialize, built from card, product and
 * payment results by the secondary constructor. Text fields are kept encrypted: encryptFields
 * before saving and decryptFields after loading each return a copy through the AES helper, leaving
 * id, quantity, purchaseDate and isPersonalized untouched. The price methods parse unitPrice and
 * vatRates as numbers, so they are meant for a decrypted copy. getVatAmount and getNetAmount both
 * start from getTotalPrice.
 */
package fr.selberex.android.datasource.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.JsonClass
import eu.zensarel.rceandroidlibrary.shared.entities.products.ItemInfoWebApi
import fr.selberex.android.model.worldline.PaymentDetailsResponse
import payment.TransactionDetails
import java.math.BigDecimal
import java.math.RoundingMode
import fr.selberex.android.passeasy.data.utils.AES as CipherHelper

/**
 * Entity représentant un achat Worldline pour la sauvegarde en local
 * @property supportNumber PAN ou Masked Pan
 * @property purchaseDate Date de l'achat en ms
 */
@Entity
@JsonClass(generateAdapter = true)
data class RCEPurchase(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val firstName: String? = null,
    val lastName: String? = null,
    val supportNumber: String,
    val quantity: Int = 0,
    val label: String,
    val paymentMethod: String,
    val transactionNumber: String,
    val unitPrice: String,
    val vatRates: String,
    val purchaseDate: Long,
    val isPersonalized: Boolean = false,
) {
    /**
     * Takes the label from the referential's commercial title when present, else from the item
     * title. A missing payment method or transaction number becomes an empty string, names stay
     * null and isPersonalized stays false.
     */
    constructor(
        cardNumber: String,
        referential: TicketingProduct?,
        response: PaymentDetailsResponse,
        item: ItemInfoWebApi,
        transactionDetails: TransactionDetails,
    ) : this(
        supportNumber = cardNumber,
        label = referential?.commercial_title?.value ?: item.titleProduct,
        paymentMethod = response.paymentOutput?.paymentMethod ?: "",
        transactionNumber = transactionDetails.transactionNumber ?: "",
        unitPrice = (item.amount / AMOUNT_CENT_DIVIDER).toString(),
        vatRates = (item.vatRate / VAT_DIVIDER).toString(),
        quantity = transactionDetails.quantity,
        purchaseDate = transactionDetails.purchaseDate,
    )


    /**
     * Permet de décrypter les champs susceptibles de contenir des données personnelles
     * @param key [String] La clef de chiffrement
     * @return [RCEPurchase]
     */
    fun decryptFields(key: String): RCEPurchase {
        // Empty names become null, which undoes encryptFields storing a null name as an empty
        // string. Every other field falls back to an empty string when decryption yields null.
        return copy(
            firstName = firstName?.let { if (it.isEmpty()) null else CipherHelper.decrypt(it, key) },
            lastName = lastName?.let { if (it.isEmpty()) null else CipherHelper.decrypt(it, key) },
            supportNumber = CipherHelper.decrypt(supportNumber, key) ?: "",
            label = CipherHelper.decrypt(label, key) ?: "",
            paymentMethod = CipherHelper.decrypt(paymentMethod, key) ?: "",
            transactionNumber = CipherHelper.decrypt(transactionNumber, key) ?: "",
            unitPrice = CipherHelper.decrypt(unitPrice, key) ?: "",
            vatRates = CipherHelper.decrypt(vatRates, key) ?: "",
        )
    }

    fun encryptFields(key: String): RCEPurchase {
        // Because of the empty-string fallback, a copy made here never holds null names; only
        // decryptFields turns them back into null.
        return copy(
            firstName = CipherHelper.encrypt(firstName, key) ?: "",
            lastName = CipherHelper.encrypt(lastName, key) ?: "",
            supportNumber = CipherHelper.encrypt(supportNumber, key) ?: "",
            label = CipherHelper.encrypt(label, key) ?: "",
            paymentMethod = CipherHelper.encrypt(paymentMethod, key) ?: "",
            transactionNumber = CipherHelper.encrypt(transactionNumber, key) ?: "",
            unitPrice = CipherHelper.encrypt(unitPrice, key) ?: "",
            vatRates = CipherHelper.encrypt(vatRates, key) ?: "",
        )
    }

    fun getReceiptFileName(): String {
        // A purchaseDate of 1000 gives "recu_1000.pdf", so purchases made in the same millisecond
        // share a file name.
        return "recu_$purchaseDate.pdf"
    }

    /**
     * Total minus getNetAmount. For example, 12.00 - 10.91 gives 1.09. Throws if vatRates is not
     * numeric.
     */
    fun getVatAmount(): String {
        // Both operands are already rounded to two decimals, so net plus VAT equals the total
        // exactly, as 10.91 + 1.09 = 12.00.
        return (getTotalPrice().toBigDecimal() - getNetAmount().toBigDecimal()).toString()
    }

    /**
     * Divides the total by (1 + rate/100), rounded half-up to two decimals. For example, with a
     * total of 12.00 and vatRates "10.0", 1200 / 110 gives 10.91.
     */
    fun getNetAmount(): String {
        // payCentsAmount * 100 / (vatCentsRate + 100)
        return (getTotalPrice().toBigDecimal() * BigDecimal("100")).divide(vatRates.toBigDecimal() + BigDecimal("100"), 2, RoundingMode.HALF_UP).toString()
    }

    fun getTotalPrice(): String {
        // A unitPrice of "4.5" times a quantity of 3 gives 13.5, shown as "13.50". setScale
        // without a rounding mode throws ArithmeticException if the product needs more than two
        // decimals, as with "4.555".
        return unitPrice.toBigDecimal().times(quantity.toBigDecimal()).setScale(2).toString()
    }
    companion object {
        /**
         * Amounts arrive in cents, so 1200 becomes "12.0".
         */
        private const val AMOUNT_CENT_DIVIDER: Double = 100.0
        /**
         * A vatRate of 1000 becomes "10.0", the percentage that getNetAmount reads.
         */
        private const val VAT_DIVIDER: Double = 100.0
    }
}
