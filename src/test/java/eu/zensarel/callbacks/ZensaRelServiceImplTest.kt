package eu.zensarel.callbacks

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.nfc.NfcManager
import androidx.test.core.app.ApplicationProvider
import eu.zensarel.crypto.MasterFileStore
import eu.zensarel.sdkticketing.CallerCredentials
import eu.zensarel.sdkticketing.corelibfunctions.services.ServiceInstallationCallback
import fr.selberex.stubs.ticketing.TicketingStandIn
import fr.selberex.stubs.transit.TransitServer
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNfcAdapter

/** The SDK's own engine installs the phone card and loads a paid ticket, against the ticketing servers' replacement. */
@RunWith(RobolectricTestRunner::class)
class ZensaRelServiceImplTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val credentials = CallerCredentials(login = "app", password = "secret")

    @Test
    fun installationPersonalizesTheCardAndOnlyAPaidTicketIsLoaded() = TransitServer().pointApp().use { server ->
        // The host presents an NFC phone that emulates cards (ServiceManager.verifyEligibility needs the adapter)
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_NFC_HOST_CARD_EMULATION, true)
        ShadowNfcAdapter.setNfcHardwareExists(true)
        shadowOf(context).setSystemService(Context.NFC_SERVICE, NfcManager(context))
        val sdk = ZensaRelServiceImpl(context, "", "fr")
        val installed = CompletableFuture<Int>()
        sdk.installService(
            "1", credentials,
            object : ServiceInstallationCallback {
                override fun onInstallFinishedWith(executionCode: Int) { installed.complete(executionCode) }
            },
            "", "", "", "", "", "", Intent(), 0, 0, 0
        )
        assertEquals(0, installed.get(60, TimeUnit.SECONDS))
        // The device registered, the card image personalized with the serial number the server gave
        val card = MasterFileStore.load(context)!!.getServices()[TicketingStandIn.AID]!!
        assertEquals(5, card.serviceStatus)
        assertEquals(server.ticketing.devices.values.single().serial, card.serialNumber)

        assertEquals(2, sdk.getTariffList("1", credentials).tariffList.size)
        fun order(): String {
            assertEquals(0, sdk.selectTariff("1", credentials, "10", ""))
            return sdk.updateStatusOrder(1, 300, 1, arrayOf(), "", "", "", "", "1", "fr", credentials)
                .orderInformation!!.transactionId
        }
        val unpaid = order()
        val refused = sdk.updateStatusOrder(1, 300, 2, arrayOf(), unpaid, "", "", "", "1", "fr", credentials)
        assertEquals(TicketingStandIn.PSP_REFUSED, refused.orderInformation!!.pspOrderStatus)
        assertNotEquals(0, sdk.loadTariff(unpaid, "1", "fr", credentials).executionCode)
        server.payment.accept = true
        val paid = order()
        sdk.updateStatusOrder(1, 300, 2, arrayOf(), paid, "", "", "", "1", "fr", credentials)
        assertEquals(0, sdk.loadTariff(paid, "1", "fr", credentials).executionCode)
        // The reloading script wrote the contract and its ten trips onto the card image
        val ticket = sdk.getLoadedTariffList("1", "fr", credentials).loadedTariffList.single()
        assertEquals("10", ticket.tariff?.id)
        assertEquals("10", ticket.tariffInformationList.first { it.label == "remaining_tickets" }.value)
    }
}
