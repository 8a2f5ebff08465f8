package com.minevel.calypsomodule

import com.minevel.calypsomodule.CalypsoModuleSdk.toHexa
import com.minevel.calypsomodule.card.CardBestContractList
import com.minevel.calypsomodule.card.CardContract
import com.minevel.calypsomodule.card.CardEvent
import com.minevel.calypsomodule.data.MinimizedSdkTariff
import eu.zensarel.callbacks.DataUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The SDK writes a contract and a validation event as card records and reads them back, as TariffLoader does. */
@RunWith(RobolectricTestRunner::class)
class CalypsoModuleSdkTest {
    private val tariff = MinimizedSdkTariff("1234", "", 1)
    private val best = CardBestContractList.CardSubBestContractList(0, "20", "A", 1)

    @Test
    fun contractRecordEncodesAndDecodes() {
        val contract = CardContract(contractType = "20", contractProvider = "1", contractTariff = tariff,
            contractSerialNumber = "987654", contractValidityStartDate = "01/03/26", contractValidityEndDate = "31/03/26",
            contractStatus = "01", contractDataSaleDate = "01/03/26", contractDataSaleDevice = "12", contractDataSaleAgent = "3",
            contractDataPayMethod = "1", contractDataPriceAmount = "250", contractDataReceiptDelivered = "0", contractDataPassengerTotal = "2")
        val hex = contract.toHexa(58)
        assertEquals(58, hex.length)
        val read = CalypsoModuleSdk.parseContractFor(best, DataUtils.hexToBinary(hex), arrayOf(tariff))!!
        assertEquals(tariff, read.contractTariff)
        assertEquals("987654", read.contractSerialNumber)
        assertEquals("01/03/26", read.contractValidityStartDate)
        assertEquals("31/03/2026", read.contractValidityEndDate)
        assertEquals("250", read.contractDataPriceAmount)
        assertEquals("2", read.contractDataPassengerTotal)
        assertFalse(read.contractTariffIsExpired)
        // An invalidated contract (priority E) counts as expired whatever its dates.
        val invalidated = CardBestContractList.CardSubBestContractList(0, "20", "E", 1)
        assertTrue(CalypsoModuleSdk.parseContractFor(invalidated, DataUtils.hexToBinary(hex), arrayOf(tariff))!!.contractTariffIsExpired)
    }

    @Test
    fun journeyContractRecordKeepsItsWholeNumber() {
        // A type 17 record is the 63-bit header and the 301-bit fixed block: 364 bits, 46 bytes.
        val contract = CardContract(contractType = "17", contractProvider = "1", contractTariff = tariff, contractSerialNumber = "987654",
            contractDataSaleDate = "01/03/26", contractDataSaleDevice = "12", contractDataSaleAgent = "3", contractDataPayMethod = "1",
            contractDataPriceAmount = "250", contractDataReceiptDelivered = "0", contractDataNumber = "4000000000", contractDataVehicleAllowed = "5")
        val journey = CardBestContractList.CardSubBestContractList(0, "17", "A", 1)
        val read = CalypsoModuleSdk.parseContractFor(journey, DataUtils.hexToBinary(contract.toHexa(92)), arrayOf(tariff))!!
        assertEquals("4000000000", read.contractDataNumber)
        assertEquals("5", read.contractDataVehicleAllowed)
    }

    @Test
    fun eventRecordEncodesAndDecodes() {
        val event = CardEvent(eventDateStamp = "15/03/26", eventTimeStamp = "08:42", eventNetworkId = "250901",
            eventCodeTransportType = "1", eventCodeTransactionType = "2", eventServiceProvider = "5", eventLocationId = "310",
            eventRouteNumber = "12", eventContractPointer = "1", eventDataDateFirstStamp = "14/03/26", eventDataTimeFirstStamp = "18:05")
        val read = CalypsoModuleSdk.parseCardEvent(event.toHexa(58))!!
        assertEquals("15/03/26", read.eventDateStamp)
        assertEquals("08:42", read.eventTimeStamp)
        assertEquals("250901", read.eventNetworkId)
        assertEquals("00010010", read.eventCode)
        assertEquals("310", read.eventLocationId)
        assertEquals("12", read.eventRouteNumber)
        assertEquals("1", read.eventContractPointer)
        assertEquals("18:05", read.eventDataTimeFirstStamp)
        assertTrue(read.firstValidationDate!!.before(read.lastValidationDate))
        assertEquals(null, CalypsoModuleSdk.parseCardEvent("00"))
    }
}
