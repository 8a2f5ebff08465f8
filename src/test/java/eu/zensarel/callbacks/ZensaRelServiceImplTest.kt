package eu.zensarel.callbacks

import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import eu.zensarel.crypto.MasterFileStore
import eu.zensarel.sdkticketing.types.UserInformationCheckResult
import fr.selberex.stubs.ticketing.TicketingStandIn
import fr.selberex.stubs.transit.TransitServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The SDK's own engine installs the phone card and loads a paid ticket, against the ticketing servers' replacement;
 * the rule by which it reads a check result back from its JSON.
 */
@RunWith(RobolectricTestRunner::class)
class ZensaRelServiceImplTest {
    @After
    fun stop() = sdkFreshProcess()

    @Test
    fun installationPersonalizesTheCardAndOnlyAPaidTicketIsLoaded() = TransitServer().pointApp().use { server ->
        val phone = PhoneCard(ApplicationProvider.getApplicationContext())
        Settings.Secure.putString(phone.context.contentResolver, Settings.Secure.ANDROID_ID, "5f3a9c20e1b74d68")
        val id = TicketingStandIn.SERVICE_ID
        assertEquals(0, phone.install(id))
        // The eligibility request gave the device's own id
        assertEquals("5f3a9c20e1b74d68", server.ticketing.eligibleDeviceId)
        // The device registered, the card image personalized with the serial number the server gave
        val card = MasterFileStore.load(phone.context)!!.getServices()[TicketingStandIn.AID]!!
        assertEquals(5, card.serviceStatus)
        assertEquals(server.ticketing.devices.values.single().serial, card.serialNumber)

        assertEquals(2, phone.sdk.getTariffList(id, phone.credentials).tariffList.size)
        val unpaid = phone.order(id, "10")
        assertNotEquals(0, phone.payAndLoad(id, unpaid))
        assertEquals(TicketingStandIn.PSP_REFUSED, server.ticketing.orders[unpaid]!!.status)
        server.payment.accept = true
        assertEquals(0, phone.payAndLoad(id, phone.order(id, "10")))
        // The reloading script wrote the contract and its ten trips onto the card image
        val ticket = phone.sdk.getLoadedTariffList(id, "fr", phone.credentials).loadedTariffList.single()
        assertEquals("10", ticket.tariff?.id)
        assertEquals("10", ticket.tariffInformationList.first { it.label == "remaining_tickets" }.value)
    }

    @Test
    fun aCheckResultReadBackFromItsJsonKeepsItsFlags() {
        val checked = UserInformationCheckResult().apply { firstName = "Marie"; firstNamePresence = true; emailPresence = true; emailError = true }
        assertEquals(checked.toString(), UserInformationCheckResult.fromJson(checked.toString()).toString())
    }
}
