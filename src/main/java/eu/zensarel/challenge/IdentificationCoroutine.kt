/*
 * Runs identification for a card application: it obtains a challenge, answers it with an
 * authentication cryptogram, stores the returned certificates, updates the card profile and sends
 * a notification. identify awaits ChallengeLauncher's result. It then builds an
 * IdentificationRequestBody from the same provider, customer and AID elements plus the cryptogram,
 * and posts it through the Calypso gateway. On a valid reply it saves the IAM and PO certificates
 * and the PO serial number, loads the card profile into CardProfileHolder if absent, and checks
 * the notification status. The result is a status byte: 0x00 on success, 0xF1 on an HTTP 504,
 * otherwise 0xFF.
 */
package eu.zensarel.challenge

import android.content.Context

import eu.zensarel.card.CalypsoAuthData
import eu.zensarel.codec.AppPreferences
import eu.zensarel.codec.HexUtils
import eu.zensarel.crypto.MasterFileStore
import eu.zensarel.diagnostics.ErrorLogger
import eu.zensarel.keys.PreferencesStore
import eu.zensarel.operation.OperationType
import eu.zensarel.profile.CardProfileHolder
import eu.zensarel.gateway.GatewayProvider
import eu.zensarel.gateway.GatewayTimeout
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00002000
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00002100
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00002202
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00003003
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00005001
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00008104
import eu.zensarel.sselib.api.requests.IdentificationRequestBody
import eu.zensarel.sselib.api.requests.NotificationRequestBody
import eu.zensarel.sselib.models.KCert
import eu.zensarel.sselib.models.SCert

object IdentificationCoroutine {

    /**
     * After the await, each gateway call uses execute() on whatever dispatcher the caller runs on,
     * so those calls block that thread.
     */
    suspend fun identify(context: Context, aid: String): Int {
        // Starts as the failure code; only the notification check below sets 0x00.
        var returnValue: Int = 0xFF
        try {
            val cardOperation = OperationType.PERSO
            val responseBody = ChallengeLauncher.launchChallenge(
                context.applicationContext,
                aid,
                "identification"
            ).await()
            // A null challenge result comes from a missing certificate, an HTTP failure, an
            // invalid body or an exception. In each case identification stops with 0xFF and no
            // request is sent.
            if (responseBody == null) {
                return returnValue
            }

            val provider = PreferencesStore.getString("Provider", "Minevel")
            val providerVersion = PreferencesStore.getString(
                "ProviderVersion",
                "1.0.0"
            )
            val interfaceVersion = PreferencesStore.getString("1.0", "1.0")

            val he00002000 =
                HE00002000(provider, providerVersion, interfaceVersion)
            val he00002100 = HE00002100(context.applicationContext)
            val customerId = PreferencesStore.getString("CustomerID", null)
            val he00002202 = HE00002202(customerId)

            var he00003003: HE00003003? = null

            // With an empty AID, he00003003 stays null and is passed as null to both the
            // identification and notification bodies.
            if (aid.isNotEmpty()) {
                he00003003 = HE00003003(aid)
            }

            var he00005001: HE00005001? = null

            // The challenge from the challenge response's he00003007 element is wrapped in
            // CalypsoAuthData, serialized and hex-encoded. If any step throws, he00005001 stays
            // null, the error is logged and the request is still built.
            try {
                val challenge =
                    responseBody.he00003007.challenge
                val calypsoAuthData = CalypsoAuthData(
                    context.applicationContext,
                    challenge
                )
                val calypsoAuthDataBytes = calypsoAuthData.serialize()
                val calypsoAuthCryptogram = HexUtils.bytesToHex(calypsoAuthDataBytes)
                he00005001 = HE00005001(calypsoAuthCryptogram)
            } catch (e: Exception) {
                ErrorLogger.logException(e)
            }


            var identificationRequestBody: IdentificationRequestBody? = null

            try {
                identificationRequestBody = IdentificationRequestBody(
                    he00002000,
                    he00002100,
                    he00002202,
                    he00003003,
                    he00005001,
                    context.applicationContext
                )
            } catch (e: Exception) {
                ErrorLogger.logException(e)
            }

            val timeout = GatewayTimeout.OGONE_TIMEOUT
            val gateway = GatewayProvider.instance!!.getCalypsoGateway(timeout)
            val identificationCall = gateway.sendIdentificationRequest(identificationRequestBody)
            // A null call leaves identificationResponse null. Both checks below then fail, so the
            // method returns 0xFF.
            val identificationResponse = identificationCall?.execute()

            if (identificationResponse != null && true == identificationResponse.isSuccessful &&
                identificationResponse.body() != null
            ) {
                if (true == identificationResponse.body()?.isValidObject()) {
                    val identificationResponseBody = identificationResponse.body()
                        ?: return returnValue

                    // Two sources are combined here. The challenge response's certificate becomes
                    // the IAM KCert, and its public key is used to build the SCert from the
                    // identification response's certificate, so iamCert must exist first.
                    val cert1 = identificationResponseBody.he00008200.certificate
                    val cert2 = responseBody.he00008100.certificate

                    val iamCert = KCert(cert2)

                    val poCert = SCert(cert1, iamCert.publicKey)
                    // The IAM certificate is saved even when the SCert check below fails.
                    AppPreferences.putCert(iamCert, "IAM_KCERT")
                    // When the SCert yields no public key, nothing more is stored or sent, and the
                    // method returns 0xFF at the end of this block.
                    if (null != poCert.publicKey) {
                        AppPreferences.saveSCert(poCert)
                        val serialNumber = HexUtils.bytesToHex(poCert.sCertPoSNValue)
                        PreferencesStore.putString(serialNumber, "SN Value")


                        val profileContext = context.applicationContext
                        try {
                            // The profile is loaded only once and cached in CardProfileHolder. If
                            // loading throws, the error is logged and the !! below throws, which
                            // the outer catch turns into 0xFF.
                            if (CardProfileHolder.cardProfile == null) {
                                CardProfileHolder.cardProfile = MasterFileStore.loadCardProfile(
                                    profileContext.applicationContext
                                )
                            }
                        } catch (e: Exception) {
                            ErrorLogger.logException(e)
                        }
                        val gatewayProfile = CardProfileHolder.cardProfile!!

                        gatewayProfile.updateService(
                            aid,
                            3,
                            context.applicationContext
                        )

                        // If PO_KCERT is missing, the method returns 0xFF, but the certificates,
                        // serial number and profile update written above stay in place.
                        val notification = AppPreferences.getCert("PO_KCERT")
                            ?: return returnValue
                        val poCertHex = HexUtils.bytesToHex(notification.encoded)
                        val poHashMask1 = HE00008104(poCertHex)

                        val notificationRequestBody = NotificationRequestBody(
                            he00002000,
                            he00002100,
                            he00002202,
                            he00003003,
                            poHashMask1,
                            0,
                            "identification",
                            0
                        )

                        // This call blocks, and any exception goes to the outer catch and yields
                        // 0xFF.
                        val notificationResponse =
                            gateway.sendNotificationRequest(notificationRequestBody).execute()
                        var operationStatus = false

                        if (true == notificationResponse.isSuccessful) {
                            if (notificationResponse.body() != null) {
                                if (true == notificationResponse.body()?.isValidObject()) {
                                    val notificationResponseBody = notificationResponse.body()
                                    if (notificationResponseBody != null) {
                                        val status = notificationResponseBody.status
                                        if (null != status) {
                                            // Un estado formado solo por ceros indica éxito
                                            val statusWithoutZeros =
                                                status.replace("0", "")
                                            if (statusWithoutZeros.isEmpty()) {
                                                operationStatus = true
                                            }
                                        }
                                    }
                                }
                            }

                        }

                        if (operationStatus) {
                            returnValue = 0x00
                        }
                    }
                    // Every valid identification response exits here with either 0x00 or 0xFF.
                    return returnValue
                }
            }
            // This point is reached only when the identification response is null, unsuccessful or
            // invalid. A 504 maps to 0xF1, and a 500 or any other code keeps 0xFF.
            if (identificationResponse != null && identificationResponse.code() == 504) {
                returnValue = 0xF1
            } else if (identificationResponse != null && identificationResponse.code() == 500) {
                returnValue = 0xff
            }
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }

        return returnValue
    }
}
