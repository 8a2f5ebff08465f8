/*
 * Runs a two-phase personalization and returns a status code. It awaits a challenge body from
 * ChallengeLauncher, builds a first PersoRequestBody from stored preferences, the service
 * identifier and the TAM certificate, and posts it to the Calypso gateway. If the reply carries an
 * AID, the reply's authenticator is turned into TLV commands using the challenge body's
 * certificate. Those commands go out through HceApi as APDUs after a select-AID command. A second
 * request is then posted, and its success alone yields 0; a 504 on the first request yields 0xF1,
 * and every other outcome leaves 0xFF.
 */
package eu.zensarel.challenge

import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00002000
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00002100
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00002202
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00003003
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00005001
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00008103
import eu.zensarel.sselib.api.requests.PersoRequestBody
import eu.zensarel.sselib.api.requests.PersoRequestBodyPodata
import eu.zensarel.sselib.api.responses.PersoResponseBody
import eu.zensarel.sselib.models.KCert

import android.content.Context

import eu.zensarel.gateway.GatewayTimeout
import eu.zensarel.codec.AppPreferences
import eu.zensarel.codec.HexUtils
import eu.zensarel.card.AuthData
import eu.zensarel.card.CalypsoAuthData
import eu.zensarel.api2.HceApi
import eu.zensarel.api2.SecurityChecks
import eu.zensarel.diagnostics.ErrorLogger
import eu.zensarel.gateway.GatewayProvider
import eu.zensarel.crypto.MasterFileStore
import eu.zensarel.operation.OperationType

internal suspend fun personalize(initialContext: Context, serviceId: String): Int {
    // Each early return, null call or caught exception leaves this at 0xFF.
    var status = 0xFF
    val context = initialContext
    val appIdentifier = serviceId

    try {
        val scope = ChallengeLauncher.scope
        val deferred = ChallengeLauncher.launchChallenge(
            context.applicationContext,
            appIdentifier,
            OperationType.PERSO.code()
        )
        // Suspends until the challenge body arrives; a null body aborts with 0xFF before any
        // request is built.
        val body = deferred.await()

        if (body == null) return status

        // Common data for both phases
        val prefs = AppPreferences.prefs
        val ctx = context
        AppPreferences.init(ctx.applicationContext)
        val provider = AppPreferences.getString("Provider", "ExampleProvider")
        val version = AppPreferences.getString("ProviderVersion", "1.0.0")
        val tagVersion = AppPreferences.getString("1.0", "1.0")
        val he00002000 = HE00002000(provider, version, tagVersion)

        val appAlias = context.applicationContext
        val he00002100 = HE00002100(appAlias)

        val customerId = AppPreferences.getString("CustomerID", null)
        val he00002202 = HE00002202(customerId)

        var he00003003: HE00003003? = null
        var hePaAid: String?
        if (appIdentifier.isNotEmpty()) {
            val aidValue = appIdentifier
            he00003003 = HE00003003(aidValue)
        }

        var he00005001: HE00005001? = null
        val tamCert = AppPreferences.getCert("TAM_KCERT")
        // Without a stored TAM certificate nothing is sent at all.
        if (tamCert == null) return status
        // If the auth data cannot be built, the failure is only logged and he00005001 stays null,
        // so the first request still goes out without it.
        try {
            val challengeBody = body.he00003007
            val challengeHex = challengeBody.challenge
            val authData = CalypsoAuthData(challengeHex, context.applicationContext, tamCert)
            val authDataHex = HexUtils.bytesToHex(authData.serialize())
            he00005001 = HE00005001(authDataHex)
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }

        var he00008103: HE00008103? = null
        try {
            val certHex = HexUtils.bytesToHex(tamCert.encoded)
            he00008103 = HE00008103(certHex)
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }

        var podata: PersoRequestBodyPodata? = null
        try {
            val snHeader = AppPreferences.getString("SN Header", "0")
            val snValue = AppPreferences.getString("SN Value", "0")
            // Plain string concatenation, for example header "12" and value "345" give "12345",
            // and the defaults give "00".
            val serialNumber = snHeader + snValue
            // The first request passes 0 and the certificate element here; the second passes 1 and
            // null in that slot.
            podata = PersoRequestBodyPodata(
                he00002000, he00002100, he00002202, he00003003,
                he00005001, he00008103, serialNumber, 0
            )
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }

        // If the podata construction above threw, this request carries a null podata.
        val request = PersoRequestBody(podata, null)
        val gwProvider = GatewayProvider.getInstance()
        val timeout = GatewayTimeout.OGONE_TIMEOUT
        val api = gwProvider.getCalypsoGateway(timeout)
        val call = api.sendPersonalizationRequest(request)
        // A null call leaves response null, so no branch below matches and the status stays 0xFF.
        val response = call?.execute()

        if (response != null && true == response.isSuccessful && response.body() != null) {
            val responseBody = response.body()
            // A successful reply without an AID skips the second phase entirely.
            if (responseBody != null && responseBody.he00003003 != null && responseBody.he00003003!!.aid != null) {
                // Phase 2 of perso
                hePaAid = responseBody.he00003003!!.aid
                val getResponsePaRespAuthenticatorHex = responseBody.he00005000.getAuthenticator()
                val getResponseFilePool = AuthData(context, getResponsePaRespAuthenticatorHex)
                val certHex = body.he00008100.getCertificate()
                val kcert = KCert(certHex)
                val publicKey = kcert.getPublicKey()
                // The key comes from the challenge body's he00008100 certificate, not the TAM
                // certificate; a null key throws here and the outer catch keeps 0xFF.
                val tlvList = getResponseFilePool.parseTlvList(publicKey!!)

                val apduList = ArrayList<String>()

                // The select command is placed first so the TLV commands that follow are addressed
                // to that applet.
                val apduAid = SecurityChecks.buildSelectAidCommand(appIdentifier)
                apduList.add(apduAid)
                for (cmdBytes in tlvList) {
                    apduList.add(HexUtils.bytesToHex(cmdBytes))
                }

                val hceApi = HceApi(context.applicationContext)
                val isSecure = true
                val availableFileIds = apduList.toTypedArray()
                val apduResponse = hceApi.sendApduList(appIdentifier, availableFileIds, isSecure)

                // Any nonzero APDU status ends the function with 0xFF and no second request.
                if (apduResponse.status == 0) {
                    val challengeBody = body.he00003007
                    val challengeHex = challengeBody.challenge
                    // Rebuilt from the same challenge, now with the APDU results included,
                    // replacing the first-phase value.
                    val authData = CalypsoAuthData(challengeHex, context, tamCert, apduResponse)
                    val authDataHex = HexUtils.bytesToHex(authData.serialize())
                    he00005001 = HE00005001(authDataHex)

                    try {
                        val snHeader = AppPreferences.getString("SN Header", "0")
                        val snValue = AppPreferences.getString("SN Value", "0")
                        val serialNumber = snHeader + snValue
                        podata = PersoRequestBodyPodata(
                            he00002000, he00002100, he00002202, he00003003,
                            he00005001, null, serialNumber, 1
                        )
                    } catch (e: Exception) {
                        ErrorLogger.logException(e)
                        // On failure the second request is still sent, with a null podata.
                        podata = null
                    }

                    // Update applet state, saved with the stored state below
                    val apiWebGW = MasterFileStore.load(context.applicationContext)
                    // The lookup uses the AID returned by the server, while the update below uses
                    // the caller's serviceId; a null store skips both.
                    val app = apiWebGW?.getServices()?.get(hePaAid)
                    if (app != null) {
                        app.state = 2
                    }

                    // Update the stored state
                    val newState = 5
                    apiWebGW?.updateService(appIdentifier, newState, context.applicationContext)

                    // The status is set to 0 only when the second request answers successfully.

                    // Send the second personalization request
                    val call2 = api.sendPersonalizationRequest(PersoRequestBody(podata, null))
                    val response2 = call2?.execute()
                    // This is the only place status becomes 0, and nothing after it can throw.
                    if (response2 != null && response2.isSuccessful) {
                        status = 0
                    }
                }
            }
        } else if (response != null && response.code() == 504) {
            // A 500 or any other failure code keeps 0xFF.
            status = 0xF1
        } else if (response != null && response.code() == 500) {
            status = 0xFF
        }
    } catch (e: Exception) {
        // Exceptions from the gateway, the APDU exchange or the non-null assertions are logged
        // here and the current status is returned.
        ErrorLogger.logException(e)
    }

    return status
}
