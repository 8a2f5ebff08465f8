/*
 * Converts receipts between domain objects and stored DTOs. createReceipt builds one from a basket
 * and a card payment. fromDto and fromDtoList rebuild receipts by running each text field through
 * AES.decrypt. toDto runs text fields through decrypt, which calls AES.encrypt. Every AES call
 * shares one key, and purchase dates use one French text pattern in both directions, so a DTO
 * written by toDto can be read back by fromDto.
 */
package fr.selberex.android.passeasy.data.mappers

import fr.selberex.android.application.MainApplication
import fr.selberex.android.model.ReferentialLocalizableFallback
import fr.selberex.android.passeasy.data.dto.ReceiptDTO
import fr.selberex.android.passeasy.data.utils.AES
import fr.selberex.android.passeasy.data.utils.CryptException
import fr.selberex.android.passeasy.domain.entities.Basket
import fr.selberex.android.passeasy.domain.entities.Receipt
import fr.selberex.android.passeasy.domain.entities.Saleable
import fr.selberex.android.passeasy.ogone.OgonePayment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object ReceiptMapper {
    /**
     * This is a getter, so each access builds a new formatter; SimpleDateFormat is not
     * thread-safe, and a fresh instance avoids sharing state between calls.
     */
    private val dateFormat: SimpleDateFormat
        get() = SimpleDateFormat("'Du' dd MMMM yyyy 'à' HH:mm:ss", Locale.FRENCH)

    /**
     * Receipts built here are never personalized and always carry the card payment method and the
     * current time; firstName stays null and only the card holder name is kept.
     */
    fun createReceipt(basket: Basket, ogonePayment: OgonePayment): Receipt {
        return Receipt().apply {
            firstName = null
            lastName = ogonePayment.cardHolderName
            supportNumber = basket.serialNumber
            quantity = basket.orderQuantity
            label = basket.saleable?.label
            paymentMethod = "Carte Bancaire"
            transactionNumber = ogonePayment.paymentId
            // If saleable is null, price and VAT become the text "null", because Kotlin's toString
            // on a null receiver returns that.
            unitPrice = basket.saleable?.getAmount().toString()
            vatRates = basket.saleable?.getVatRate().toString()
            purchaseDate = Date()
            isPersonalized = false
        }
    }

    /**
     * A null input list yields an empty list.
     */
    fun fromDtoList(list: List<ReceiptDTO>?): MutableList<Receipt> {
        val receipts = ArrayList<Receipt>()
        list?.forEach(action = { receipts.add(fromDto(it)) })
        return receipts
    }

    fun fromDto(receiptDTO: ReceiptDTO): Receipt {
        val receipt = Receipt()
        // A missing date falls back to the current time, while text that does not match the
        // pattern makes parse throw ParseException.
        val date = receiptDTO.purchaseDate?.let {
            dateFormat.parse(it) ?: Date()
        } ?: Date()

        receipt.firstName = AES.decrypt(receiptDTO.firstName, secretKey)
        receipt.lastName = AES.decrypt(receiptDTO.lastName, secretKey)
        receipt.supportNumber = AES.decrypt(receiptDTO.supportNumber, secretKey)
        receipt.quantity = receiptDTO.quantity
        receipt.label = ReferentialLocalizableFallback(null, AES.decrypt(receiptDTO.label, secretKey))
        receipt.paymentMethod = AES.decrypt(receiptDTO.paymentMethod, secretKey)
        receipt.transactionNumber = AES.decrypt(receiptDTO.transactionNumber, secretKey)
        receipt.unitPrice = AES.decrypt(receiptDTO.unitPrice, secretKey)
        receipt.vatRates = AES.decrypt(receiptDTO.vatRates, secretKey)
        receipt.purchaseDate = date
        receipt.isPersonalized = receiptDTO.personalized
        receipt.id = receiptDTO.id

        return receipt
    }

    @Throws(CryptException::class)
    fun decrypt(text: String?): String = AES.encrypt(text, secretKey)

    fun toDto(receiptOld: Receipt): ReceiptDTO {
        val receipt = ReceiptDTO()
        receipt.id = receiptOld.id
        receipt.firstName = decrypt(receiptOld.firstName)
        receipt.lastName = decrypt(receiptOld.lastName)
        receipt.supportNumber = decrypt(receiptOld.supportNumber)
        receipt.quantity = receiptOld.quantity
        // The application context must be set, otherwise the !! throws.
        receipt.label = decrypt(receiptOld.label?.resolveString(MainApplication.getAppContext()!!))
        receipt.paymentMethod = decrypt(receiptOld.paymentMethod)
        receipt.transactionNumber = decrypt(receiptOld.transactionNumber)
        receipt.unitPrice = decrypt(receiptOld.unitPrice)
        receipt.vatRates = decrypt(receiptOld.vatRates)
        receipt.purchaseDate = dateFormat.format(receiptOld.purchaseDate)
        receipt.personalized = receiptOld.isPersonalized
        return receipt
    }

    private val secretKey = "SECRET_TODO"
}
