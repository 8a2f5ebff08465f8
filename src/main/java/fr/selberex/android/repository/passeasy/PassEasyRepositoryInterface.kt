package fr.selberex.android.repository.passeasy

import fr.selberex.android.passeasy.data.dto.ReceiptDTO

/**
 * Interface de repository pour la logique PassEasy.
 */
interface PassEasyRepositoryInterface {

    /**
     * Stores a receipt in the local PassEasy database.
     */
    fun insertReceipt(receiptDTO: ReceiptDTO)

    fun deleteReceipt(receiptDTO: ReceiptDTO)

    /**
     * True when the TicketEasy package is installed on the device.
     */
    val hasTicketEasy: Boolean
}
