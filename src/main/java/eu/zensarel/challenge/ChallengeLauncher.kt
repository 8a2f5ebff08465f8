/*
 * Builds a Calypso challenge request from stored preferences, the given application id and two
 * stored certificates, sends it through the gateway, and hands back the validated response.
 * launchChallenge starts an async job on the shared IO scope, and the caller awaits the Deferred
 * for the body or null. Exceptions are logged rather than rethrown. A missing certificate ends the
 * job early with null. A valid response also has its challenge saved under "POChallenge".
 */
package eu.zensarel.challenge

import android.content.Context

import eu.zensarel.codec.AppPreferences
import eu.zensarel.codec.HexUtils
import eu.zensarel.diagnostics.ErrorLogger
import eu.zensarel.keys.PreferencesStore
import eu.zensarel.gateway.GatewayProvider
import eu.zensarel.gateway.GatewayTimeout
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00002000
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00002100
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00002202
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00003003
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00008101
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00008104
import eu.zensarel.sselib.api.requests.ChallengeRequestBody
import eu.zensarel.sselib.api.responses.ChallengeResponseBody

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

object ChallengeLauncher {

    /**
     * Jobs started here are not tied to any caller's lifecycle; only the returned Deferred tracks
     * them.
     */
    val scope = CoroutineScope(
        Dispatchers.IO
    )

    fun launchChallenge(
        context: Context,
        aid: String,
        calypsoOperationWhoNeedTheChallenge: String
    ): Deferred<ChallengeResponseBody?> {

        return scope.async(Dispatchers.IO) {
            var responseBody: ChallengeResponseBody? = null
            try {
                // Runs on every call, before the getCert and putString calls below use
                // AppPreferences.
                AppPreferences.initialize(context.applicationContext)
                var requestBody: ChallengeRequestBody? = null

                val provider = PreferencesStore
                    .getString("Provider", "Minevel")
                val providerVersion = PreferencesStore
                    .getString("ProviderVersion", "1.0.0")
                val interfaceVersion = PreferencesStore.getString("1.0", "1.0")

                val he00002000 = HE00002000(
                    provider,
                    providerVersion,
                    interfaceVersion
                )

                val he00002100 =
                    HE00002100(context.applicationContext)

                // May be null when no customer ID is stored, and it is passed to HE00002202 as is.
                val customerId = PreferencesStore
                    .getString("CustomerID", null)
                val he00002202 = HE00002202(customerId)

                val he00003003: HE00003003?

                he00003003 = HE00003003(aid)

                try {
                    // return@async null completes the Deferred with null at once, so no request is
                    // sent when either certificate is missing.
                    val ramCert =
                        AppPreferences.getCert("RAM_KCERT") ?: return@async null
                    // Convertir certificado KCert en un string hexadecimal
                    val rAMCertHex = HexUtils.bytesToHex(ramCert.encoded)

                    val he00008101 = HE00008101(rAMCertHex)


                    val poCert = AppPreferences.getCert("PO_KCERT") ?: return@async null
                    // Convertir certificado KCert en un string hexadecimal
                    val pOCertHex = HexUtils.bytesToHex(poCert.encoded)
                    val he00008104 = HE00008104(pOCertHex)


                    requestBody = ChallengeRequestBody(
                        he00002000,
                        he00002100,
                        he00002202,
                        he00003003,
                        he00008101,
                        he00008104
                    )

                } catch (e: Exception) {
                    // A failure while building the elements leaves requestBody null, yet the
                    // challenge is still sent below with that null body.
                    ErrorLogger.logException(e)
                }

                val timeout = GatewayTimeout.OGONE_TIMEOUT
                // If GatewayProvider.instance is null, !! throws and the outer catch logs it, so
                // the result is null.
                val gateway = GatewayProvider.instance!!.getCalypsoGateway(timeout)


                val challengeCall =
                    gateway.sendChallenge(requestBody, calypsoOperationWhoNeedTheChallenge)

                try {
                    val challengeResponse = challengeCall.execute()
                    // isSuccessful must be true, the body must be non-null and isValidObject()
                    // must return true; otherwise responseBody stays null.
                    if (challengeResponse.isSuccessful) {
                        if (challengeResponse.body() != null) {
                            if (true == challengeResponse.body()?.isValidObject()) {
                                responseBody = challengeResponse.body()
                                // The challenge a token update's authenticator answers with
                                AppPreferences.putString("POChallenge", responseBody?.he00003007?.challenge)
                            }
                        }
                    }

                } catch (e: Exception) {
                    ErrorLogger.logException(e)
                }
            } catch (e: Exception) {
                ErrorLogger.logException(e)
            }

            // Null unless a response passed all three checks above.
            responseBody

        }
    }

}
