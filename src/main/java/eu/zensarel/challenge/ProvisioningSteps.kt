package eu.zensarel.challenge

import android.content.Context
import eu.zensarel.card.AppletEntry
import eu.zensarel.card.AuthData
import eu.zensarel.card.CalypsoAuthData
import eu.zensarel.card.CardApplication
import eu.zensarel.card.CardProfile
import eu.zensarel.codec.AppPreferences
import eu.zensarel.codec.HexUtils
import eu.zensarel.crypto.MasterFileStore
import eu.zensarel.diagnostics.ErrorLogger
import eu.zensarel.api2.HceApi
import eu.zensarel.api2.SecurityChecks
import eu.zensarel.gateway.GatewayProvider
import eu.zensarel.gateway.GatewayTimeout
import eu.zensarel.keys.PreferencesStore
import eu.zensarel.model.SseResult
import eu.zensarel.profile.CardProfileHolder
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00002000
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00002100
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00002202
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00002300
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00003003
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00003007
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00005001
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00008101
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00008103
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00008104
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00008207
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00008208
import eu.zensarel.sselib.api.requests.ApplicationRegistrationRequestBody
import eu.zensarel.sselib.api.requests.AttestationRequestBody
import eu.zensarel.sselib.api.requests.InstantiationRequestBody
import eu.zensarel.sselib.api.requests.InvalidationRequestBody
import eu.zensarel.sselib.api.requests.NonceRequestBody
import eu.zensarel.sselib.api.requests.ReloadingRequestBody
import eu.zensarel.sselib.api.requests.ReloadingRequestBodyPodata
import eu.zensarel.sselib.api.requests.SSERegistrationRequestBody
import eu.zensarel.sselib.models.KCert
import java.math.BigInteger
import java.security.KeyPairGenerator
import java.security.interfaces.RSAPrivateCrtKey
import java.security.interfaces.RSAPublicKey
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

// The secure-element steps whose requests CalypsoGatewayInterface declares and that the loaders
// of api2 run: instantiation, token update (prepareService's state 3), reloading, invalidation
// and the device's registration. Each answers 0 on success, 0xF1 on a gateway time-out, else 0xFF.

private fun header2000() = HE00002000(
    PreferencesStore.getString("Provider", "Minevel"), PreferencesStore.getString("ProviderVersion", "1.0.0"),
    PreferencesStore.getString("1.0", "1.0")
)

private fun header2202() = HE00002202(PreferencesStore.getString("CustomerID", null))

private fun gateway() = GatewayProvider.getInstance().getCalypsoGateway(GatewayTimeout.OGONE_TIMEOUT)

private fun statusOk(status: String?) = status != null && status.replace("0", "").isEmpty()

/** Instantiation: the secure element answers the application's file structure, serial number and state. */
internal fun instantiate(context: Context, aid: String): Int {
    try {
        AppPreferences.init(context.applicationContext)
        val ramCert = AppPreferences.getCert("RAM_KCERT") ?: return 0xFF
        val poCert = AppPreferences.getCert("PO_KCERT") ?: return 0xFF
        val response = gateway().sendInstantiationRequest(
            InstantiationRequestBody(
                header2000(), HE00002100(context.applicationContext), header2202(), HE00003003(aid),
                HE00008101(HexUtils.bytesToHex(ramCert.encoded)), HE00008104(HexUtils.bytesToHex(poCert.encoded))
            )
        ).execute()
        if (response.code() == 504) return 0xF1
        val body = response.body() ?: return 0xFF
        if (!response.isSuccessful || !statusOk(body.status)) return 0xFF
        val applicationAid = body.he00003001?.applicationId ?: aid
        val entry = AppletEntry(
            aid, body.he00003005?.serialNumber ?: "",
            hashMapOf(applicationAid to CardApplication(applicationAid, applicationAid, body.he00003002?.fileStructure)), null
        )
        entry.state = body.he00003006?.state?.toIntOrNull() ?: 1
        entry.serviceStatus = 2
        val profile = try { MasterFileStore.load(context.applicationContext) } catch (e: Exception) { null }
            ?: CardProfile(HashMap())
        profile.addService(entry)
        MasterFileStore.save(context.applicationContext, profile)
        CardProfileHolder.cardProfile = profile
        return 0
    } catch (e: Exception) {
        ErrorLogger.logException(e)
    }
    return 0xFF
}

/** Reloading: personalize's two phases, the first carrying the service's token and the type of load. */
internal suspend fun reload(context: Context, aid: String): SseResult {
    val result = SseResult()
    result.code = 0xFF
    try {
        val challenge = ChallengeLauncher.launchChallenge(context.applicationContext, aid, "reloading").await()
            ?: return result.also { it.message = "No challenge" }
        val tamCert = AppPreferences.getCert("TAM_KCERT") ?: return result.also { it.message = "No TAM certificate" }
        val master = MasterFileStore.load(context.applicationContext)
        val token = master?.getServices()?.get(aid)?.token
        val he00005001 = HE00005001(HexUtils.bytesToHex(CalypsoAuthData(challenge.he00003007.challenge, context.applicationContext, tamCert).serialize()))
        val podata = ReloadingRequestBodyPodata(
            header2000(), HE00002100(context.applicationContext), header2202(), HE00003003(aid), he00005001,
            HE00008103(HexUtils.bytesToHex(tamCert.encoded)), token, 0
        )
        val response = gateway().sendReloadRequest(ReloadingRequestBody(podata, null)).execute()
        if (response.code() == 504) return result.also { it.code = 0xF1 }
        val body = response.body()
        if (!response.isSuccessful || body?.he00005000 == null) return result.also { it.message = "Reloading refused (${response.code()})" }
        val commands = AuthData(context, body.he00005000.authenticator)
            .parseTlvList(KCert(challenge.he00008100.certificate).publicKey!!)
        val apdus = arrayOf(SecurityChecks.buildSelectAidCommand(aid)) + commands.map { HexUtils.bytesToHex(it) }
        val apduResponse = HceApi(context.applicationContext).sendApduList(aid, apdus, true)
        if (apduResponse.status != 0) return result.also { it.message = "Script refused by the card" }
        val done = ReloadingRequestBodyPodata(
            header2000(), HE00002100(context.applicationContext), header2202(), HE00003003(aid),
            HE00005001(HexUtils.bytesToHex(CalypsoAuthData(challenge.he00003007.challenge, context, tamCert, apduResponse).serialize())),
            null, token, 1
        )
        gateway().sendReloadRequest(ReloadingRequestBody(done, null)).execute()
        result.code = 0
    } catch (e: Exception) {
        ErrorLogger.logException(e)
        result.message = e.message ?: ""
    }
    return result
}

/** Invalidation: the removal of the service's application, with the challenge the server gave. */
internal suspend fun invalidate(context: Context, aid: String): Int {
    try {
        val challenge = ChallengeLauncher.launchChallenge(context.applicationContext, aid, "invalidation").await() ?: return 0xFF
        val poCert = AppPreferences.getCert("PO_KCERT") ?: return 0xFF
        val response = gateway().sendInvalidation(
            InvalidationRequestBody(
                header2000(), HE00002100(context.applicationContext), header2202(), HE00003003(aid),
                HE00003007(challenge.he00003007.challenge), HE00008104(HexUtils.bytesToHex(poCert.encoded))
            )
        ).execute()
        if (response.code() == 504) return 0xF1
        return if (response.isSuccessful && statusOk(response.body()?.status)) 0 else 0xFF
    } catch (e: Exception) {
        ErrorLogger.logException(e)
    }
    return 0xFF
}

/**
 * The device's registration: a nonce, its attestation, the secure element's registration with the
 * device key (made here and kept as CALYPSO_*), then the application's, whose answer carries the
 * RAM and PO certificates.
 */
internal fun register(context: Context, aid: String): Int {
    try {
        AppPreferences.init(context.applicationContext)
        val gateway = gateway()
        val h2100 = HE00002100(context.applicationContext)
        val nonce = gateway.sendNonceRequest(NonceRequestBody(header2000(), h2100, header2202())).execute()
        if (nonce.code() == 504) return 0xF1
        val nonceValue = nonce.body()?.nonce ?: return 0xFF
        val attestation = gateway.sendAttestationRequest(
            AttestationRequestBody(header2000(), h2100, header2202(), AttestationStandIn.attest(context, nonceValue))
        ).execute()
        if (!attestation.isSuccessful || !statusOk(attestation.body()?.status)) return 0xFF
        val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
        val public = keys.public as RSAPublicKey
        val private = keys.private as RSAPrivateCrtKey
        listOf(
            "CALYPSO_PUBLIC_KEY_MODULUS" to public.modulus, "CALYPSO_PRIVATE_KEY_MODULUS" to private.modulus, "CALYPSO_PUBLIC_EXPONENT" to public.publicExponent,
            "CALYPSO_PRIVATE_KEY_EXPONENT" to private.privateExponent, "CALYPSO_PRIVATE_KEY_P" to private.primeP,
            "CALYPSO_PRIVATE_KEY_Q" to private.primeQ, "CALYPSO_PRIVATE_KEY_DP" to private.primeExponentP,
            "CALYPSO_PRIVATE_KEY_DQ" to private.primeExponentQ, "CALYPSO_PRIVATE_KEY_Q_INV" to private.crtCoefficient
        ).forEach { (key, value: BigInteger) -> AppPreferences.putString(key, value.toString(16)) }
        val deviceKey = HexUtils.bytesToHex(public.encoded)
        val sse = gateway.sendSSERegistrationRequest(
            SSERegistrationRequestBody(header2000(), h2100, header2202(), HE00002300(nonceValue), HE00008207(deviceKey))
        ).execute()
        if (!sse.isSuccessful || !statusOk(sse.body()?.status)) return 0xFF
        val app = gateway.sendApplicationRegistrationRequest(
            ApplicationRegistrationRequestBody(header2000(), h2100, header2202(), HE00003003(aid), HE00008208(deviceKey))
        ).execute()
        val body = app.body() ?: return 0xFF
        if (!app.isSuccessful || !statusOk(body.status)) return 0xFF
        AppPreferences.putString("RAM_KCERT", body.he00008100.certificate)
        AppPreferences.putString("PO_KCERT", body.he00008104.certificate)
        return 0
    } catch (e: Exception) {
        ErrorLogger.logException(e)
    }
    return 0xFF
}

/** prepareService's state 3: the token update, after which the service is ready to start (state 4). */
class TokenUpdateTask(private val context: Context, private val aid: String, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Int {
    override suspend fun invoke(scope: CoroutineScope): Int {
        val profile = MasterFileStore.load(context.applicationContext) ?: return 0xFF
        val code = updateToken(context, aid, profile)
        // The updated card's serial number is the token the service is known by from now on
        if (code == 0) MasterFileStore.load(context.applicationContext)?.let { master ->
            master.getServices()[aid]?.let { it.token = it.serialNumber }
            master.updateService(aid, 4, context.applicationContext)
        }
        CardProfileHolder.cardProfile = MasterFileStore.load(context.applicationContext)
        return code
    }
}

/** HceApi.loadTariff's reloading. */
class ReloadingTask(private val context: Context, private val aid: String, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> SseResult {
    override suspend fun invoke(scope: CoroutineScope) = reload(context, aid)
}

/** SseManager.deleteApplet's invalidation. */
class InvalidationTask(private val context: Context, private val aid: String, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Int {
    override suspend fun invoke(scope: CoroutineScope) = invalidate(context, aid)
}

/** SseManager.installSse's registration of the device. */
class RegistrationTask(private val context: Context, private val aid: String, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Int {
    override suspend fun invoke(scope: CoroutineScope) = register(context, aid)
}

/** SseManager.fetchApplet's instantiation (IoScope.instantiateAsync). */
fun instantiateAsync(context: Context, aid: String): Deferred<Int> = IoScope.scope.async { instantiate(context, aid) }

/** prepareService's state 2: the identification (MainScope.identifyAsync). */
fun identifyAsync(context: Context, aid: String): Deferred<Int> =
    MainScope.scope.async { IdentificationCoroutine.identify(context, aid) }
