package eu.zensarel.callbacks

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.nfc.NfcManager
import eu.zensarel.codec.AppPreferences
import eu.zensarel.gateway.GatewayProvider
import eu.zensarel.hce.HceSubscriber
import eu.zensarel.keys.PreferencesStore
import eu.zensarel.profile.CardProfileHolder
import eu.zensarel.registry.ServiceRegistry
import eu.zensarel.sdkticketing.CallerCredentials
import eu.zensarel.sdkticketing.SdkConfig
import eu.zensarel.sdkticketing.ZensaRelService
import eu.zensarel.sdkticketing.ZensaRelServiceSingleton
import eu.zensarel.sdkticketing.corelibfunctions.services.ServiceInstallationCallback
import eu.zensarel.sse.SseManager
import fr.selberex.android.repository.hce.HceRepositoryModule
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNfcAdapter

/**
 * The SDK's engine, as the app's Hilt module gives it, on an NFC phone that emulates cards; its
 * phone card's installation and the purchase of a ticket, as the app makes them.
 */
class PhoneCard(val context: Application, val credentials: CallerCredentials = CallerCredentials(login = "app", password = "secret")) {
    val sdk: ZensaRelService

    init {
        // The host presents an NFC phone that emulates cards (ServiceManager.verifyEligibility needs the adapter)
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_NFC_HOST_CARD_EMULATION, true)
        ShadowNfcAdapter.setNfcHardwareExists(true)
        shadowOf(context).setSystemService(Context.NFC_SERVICE, NfcManager(context))
        sdkFreshStores()
        sdk = HceRepositoryModule.zensaRelService(context)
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

/**
 * The SDK keeps its stores, gateways and service in process-wide holders, opened on the
 * application of their first use: a test that used the engine calls this when it ends, so that
 * the next one starts in a new process, as on a phone.
 */
fun sdkFreshProcess() {
    ZensaRelServiceSingleton.instance.service = null
    HceSubscriber.disposables.clear()
    sdkFreshStores()
}

/** The SDK's stores and gateways, opened again on the current application (work of the previous test may have reopened them). */
private fun sdkFreshStores() {
    GatewayProvider.instance = null
    ServiceRegistry.instance = null
    SseManager.instance = null
    CardProfileHolder.cardProfile = null
    SdkConfig.instance = null
    TariffLoader.instance = null
    for ((holder, field) in listOf(AppPreferences to "prefs", PreferencesStore to "prefs")) {
        holder.javaClass.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
    }
    PreferencesStore.javaClass.getDeclaredField("cache").apply { isAccessible = true }.let { (it.get(PreferencesStore) as MutableMap<*, *>).clear() }
}
