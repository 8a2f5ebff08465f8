package fr.selberex.android.repository.purchase

import fr.selberex.android.freshProcess
import androidx.test.core.app.ApplicationProvider
import app.data.PurchaseRepositoryImpl
import fr.selberex.android.datasource.room.entity.RCEPurchase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Card top-up receipts: the user database keeps each purchase of a card, the latest first. */
@RunWith(RobolectricTestRunner::class)
class RcePurchaseStorageTest {
    @After
    fun freshProcessAfter() = freshProcess()

    private fun purchase(card: String, date: Long) = RCEPurchase(
        supportNumber = card, label = "Ticket", paymentMethod = "CB", transactionNumber = "T$date",
        unitPrice = "1.7", vatRates = "10.0", purchaseDate = date, quantity = 2
    )

    @Test
    fun purchasesOfACardAreKeptLatestFirst() = runBlocking {
        val storage = PurchaseRepositoryImpl(ApplicationProvider.getApplicationContext())
        storage.insertPurchase(purchase("CARD1", 1000))
        storage.insertPurchase(purchase("CARD1", 2000))
        storage.insertPurchase(purchase("CARD2", 3000))

        assertEquals("T2000", storage.getCurrentPurchase("CARD1")!!.transactionNumber)
        assertEquals(listOf("T2000", "T1000"), storage.getAllPurchases("CARD1").map { it.transactionNumber })
        storage.deletePurchase("CARD1")
        assertEquals(null, storage.getCurrentPurchase("CARD1"))
    }
}
