package eu.zensarel.callbacks

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.nfc.NfcManager
import eu.zensarel.sdkticketing.CallerCredentials
import eu.zensarel.sdkticketing.corelibfunctions.services.ServiceInstallationCallback
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNfcAdapter

/** The SDK's engine on an NFC phone that emulates cards, and its phone card's installation (its execution code). */
class PhoneCard(val context: Application) {
    val credentials = CallerCredentials(login = "app", password = "secret")
    val sdk: ZensaRelServiceImpl

    init {
        // The host presents an NFC phone that emulates cards (ServiceManager.verifyEligibility needs the adapter)
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_NFC_HOST_CARD_EMULATION, true)
        ShadowNfcAdapter.setNfcHardwareExists(true)
        shadowOf(context).setSystemService(Context.NFC_SERVICE, NfcManager(context))
        sdk = ZensaRelServiceImpl(context, "", "fr")
    }

    fun install(serviceId: String): Int {
        val installed = CompletableFuture<Int>()
        sdk.installService(
            serviceId, credentials,
            object : ServiceInstallationCallback {
                override fun onInstallFinishedWith(executionCode: Int) { installed.complete(executionCode) }
            },
            "", "", "", "", "", "", Intent(), 0, 0, 0
        )
        return installed.get(60, TimeUnit.SECONDS)
    }

    /** Lists the tariffs, orders one (the PSP's page opened) and gives the order's transaction id. */
    fun order(serviceId: String, tariffId: String): String {
        sdk.getTariffList(serviceId, credentials)
        check(sdk.selectTariff(serviceId, credentials, tariffId, "") == 0)
        return sdk.updateStatusOrder(1, 300, 1, arrayOf(), "", "", "", "", serviceId, "fr", credentials).orderInformation!!.transactionId
    }

    /** The PSP's answer to an order, then the order's loading onto the card: its execution code. */
    fun payAndLoad(serviceId: String, transactionId: String): Int {
        sdk.updateStatusOrder(1, 300, 2, arrayOf(), transactionId, "", "", "", serviceId, "fr", credentials)
        return sdk.loadTariff(transactionId, serviceId, "fr", credentials).executionCode
    }
}
