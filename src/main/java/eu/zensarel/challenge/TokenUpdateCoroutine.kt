/*
 * Runs one token update for a service and returns a status code. It awaits a challenge response,
 * builds a TokenUpdateRequestBody from stored preferences, certificates and auth data derived from
 * that challenge, and sends it through the Calypso gateway. The reply's authenticator is checked
 * against the stored "POChallenge" value, and may be decrypted into the CardProfile's kif3 and
 * kvc3 fields and a stored "DEBIT_KEY". The new serial number is written to the matching service
 * profile, announced as an SseEvent, saved, and reloaded to confirm the save. A notification
 * request then reports the outcome, and only an all-zero notification status yields 0.
 */
package eu.zensarel.challenge

import android.content.Context
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00002000
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00002100
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00002202
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00003003
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00005001
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00008102
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00008104
import eu.zensarel.sdkticketing.calypso.domain.entities.elements.HE00008201
import eu.zensarel.sselib.api.requests.NotificationRequestBody
import eu.zensarel.sselib.api.requests.TokenUpdateRequestBody
import eu.zensarel.sselib.api.responses.TokenUpdateResponseBody
import eu.zensarel.sselib.models.KCert
import eu.zensarel.sselib.models.SCert
import eu.zensarel.codec.AppPreferences
import eu.zensarel.codec.HexUtils
import eu.zensarel.card.AuthData
import eu.zensarel.card.CalypsoAuthData
import eu.zensarel.card.CardProfile
import eu.zensarel.api2.HceApi
import eu.zensarel.events.SseEvent
import eu.zensarel.apdu2.ApduUtils
import eu.zensarel.diagnostics.ErrorLogger
import eu.zensarel.crypto.MasterFileStore
import eu.zensarel.gateway.GatewayProvider
import eu.zensarel.operation.OperationType
import java.util.Arrays

//suspend functions are only allowed to be called from a coroutine or another suspend function
suspend fun updateToken( context: Context, serviceId: String, mf: CardProfile ): Int {
    // Every early exit returns ret as it stands. It starts at 255, an HTTP 504 on the token update
    // sets it to 241, and only a successful notification at the end sets it to 0.
    var ret = 255
    // Edits go straight into the caller's mf object. master is a var only because the comparison
    // step replaces it with the copy loaded from disk.
    var master: CardProfile = mf

    try {

        /*
             Challenge request
         */
        val dfd = ChallengeLauncher.launchChallenge(context.applicationContext, serviceId, OperationType.TOKEN_UPDATE.value )
        // Suspends until the challenge deferred completes. A null body ends the call with 255
        // before any preference is read.
        val chalreposebody = dfd.await()

        if( null == chalreposebody )
        {
            return ret
        }

        // Must run before any AppPreferences read below.
        AppPreferences.initialize(context.applicationContext)

        /*
             Token-Update request
         */
        val calypsosn = AppPreferences.getCert("PO_KCERT")

        val he2000 = HE00002000(
            AppPreferences.getString("Provider", "SampleProvider"),
            AppPreferences.getString("ProviderVersion", "1.0.0"),
            AppPreferences.getString("1.0", "1.0")
        )
        val he2100 = HE00002100(context.applicationContext)
        val he2202 = HE00002202(AppPreferences.getString("CustomerID", null))
        // he3003 stays null for an empty serviceId, and that null is passed to both the
        // token-update and notification bodies.
        var he3003: HE00003003? = null
        if( serviceId.length > 0 )
            he3003 = HE00003003(serviceId)

        var he5001: HE00005001? = null
        // If deriving auth data from the challenge throws, the error is logged and the request is
        // still sent, with a null he5001.
        try{
            val challenge = chalreposebody.he00003007.challenge
            val apu = CalypsoAuthData( context.applicationContext, challenge )
            val authdata: ByteArray = apu.serialize()
            val bytes = HexUtils.bytesToHex( authdata  )
            he5001 = HE00005001(bytes)
        }catch ( e: Exception ){
            ErrorLogger.logException(e)
        }

        // A missing IAM_KCERT or SCert ends the call with 255 before anything is sent.
        val kcert: KCert? = AppPreferences.getCert(  "IAM_KCERT" )
        if( null == kcert )
            return ret

        val scert: SCert? = AppPreferences.getSCert()
        if( null == scert )
            return ret

        var he8102: HE00008102? = null
        var he8201: HE00008201? = null
        // An encoding failure leaves he8102 or he8201 null instead of aborting the request.
        try {
            var bytes = HexUtils.bytesToHex(kcert.encoded)
            he8102 = HE00008102(bytes)

            bytes = HexUtils.bytesToHex(scert.encoded)
            he8201 = HE00008201(bytes)

        } catch (exception: Exception) {

            ErrorLogger.logException(exception)
        }

        var gen:TokenUpdateRequestBody? = null
        try {
            gen = TokenUpdateRequestBody(he2000, he2100, he2202, he3003, he5001, he8102, he8201)

        } catch (exception: Exception) {
            ErrorLogger.logException(exception)
        }
        /*
            Get the initial Token-Update Response
        */
        val gateway = GatewayProvider.getInstance()
            .getCalypsoGateway()
        // execute() runs the call synchronously inside this suspend function. A null result from
        // the safe call is handled below as a failed response.
        val tur = gateway
            .sendTokenUpdate(gen)
            ?.execute()
        var responseBody: TokenUpdateResponseBody? = null
        if (tur != null && true == tur.isSuccessful && tur.body() != null) {
            responseBody = tur.body() as TokenUpdateResponseBody
        }
        // Any unsuccessful, empty or invalid response returns early. For example, an HTTP 504
        // returns 241, while a 500 or any other code returns 255.
        if (null == tur || null == responseBody || true != responseBody.isValidObject()) {
            if (null != tur && tur.code() == 504) {
                ret = 241;
            } else {
                if (null != tur && tur.code() == 500) {
                    ret = 255;
                }
            }

            return ret
        }

        val tokupdate = tur.body() ?: return ret

        val au = tokupdate.he00005000.authenticator
        val authpayload = AuthData(context.applicationContext, au )
        val cert = chalreposebody.he00008100.certificate
        val caCcert = KCert( cert )
        /*
            Verify provided challenge against authenticator
         */

        if (AppPreferences.getString("POChallenge", "00") != HexUtils.bytesToHex(authpayload.getMacTag())) {
            // The authenticator's MAC tag, as hex, must equal the stored "POChallenge" string
            // (default "00"). On a mismatch the call returns 255 with nothing stored.
            return ret
        }

        // Decryption below runs only when this hex string starts with "00", meaning the first
        // key-index byte is zero.
        val keyindex = HexUtils.bytesToHex(authpayload.getKeyIndex())

        /*
            Deobfuscate ticket SE starts with 00
         */

        if (keyindex.startsWith("00")) {

            // Uses the public key of the certificate from the challenge response. If it has none,
            // !! throws, the outer catch logs it, and the call returns 255.
            val ticket = authpayload.decryptWithCalypsoKey(
                caCcert.publicKey!!,
                context.applicationContext
            )
            try{
                // Forces kif3 to two hex digits: the last two are kept when longer, and a zero is
                // prefixed when only one. For example, -1 gives "ffffffff", trimmed to "ff", and 5
                // gives "05". The catch stores the untrimmed hex.
                master.kif3 = Integer.toHexString(ticket.version.toInt())
                if(master.kif3.length >2){
                    master.kif3 = master.kif3.substring(master.kif3.length-2)
                }else if(master.kif3.length==1){
                    master.kif3 = "0"+master.kif3
                }
            }catch ( ex:Exception ){
                master.kif3 = Integer.toHexString(ticket.version.toInt())
            }

            try{
                // Applies the same two-digit rule to kvc3, using ticket.type.
                master.kvc3 = Integer.toHexString(ticket.type.toInt())
                if(master.kvc3.length >2){
                    master.kvc3 = master.kvc3.substring(master.kvc3.length-2)
                }else if(master.kvc3.length ==1){
                    master.kvc3 = "0"+master.kvc3
                }
            }catch ( ex:Exception ){
                master.kvc3 = Integer.toHexString(ticket.type.toInt())
            }

            AppPreferences.putString("DEBIT_KEY", HexUtils.bytesToHex(ticket.serial))
        }

        // The first two challenge bytes become the serial header. The full challenge in hex
        // becomes both poSerialNumber and the service's new serial number. A challenge shorter
        // than two bytes throws into the outer catch.
        val snHeader = Arrays.copyOfRange(authpayload.getChallenge(), 0, 2)

        AppPreferences.putString( "SN Header", HexUtils.bytesToHex(snHeader) )
        master.poSerialNumber = HexUtils.bytesToHex(authpayload.getChallenge())

        // With no matching service, the call returns 255. master's poSerialNumber has then been
        // changed in memory but not saved.
        val serviceprofile = master.findServiceFor(serviceId) ?: return ret

        // Keeps the previous serial so it can be compared after it is overwritten.
        val _serialNumber = serviceprofile.serialNumber
        serviceprofile.setSerialHeader(HexUtils.bytesToHex(snHeader))
        val oldSerialNumber = HexUtils.bytesToHex(authpayload.getChallenge())
        serviceprofile.serialNumber = oldSerialNumber


        val updpubkey = HceApi.updates
        // Subscribers to HceApi.updates receive the new serial before the profile is saved.
        updpubkey.accept(SseEvent("SERVICE_SERIAL_NUMBER_UPDATED", oldSerialNumber))

        MasterFileStore.save(context.applicationContext, master)

        var resp: Boolean? = null
        try {
            // resp is true when the server sent back the same serial as before.
            resp= oldSerialNumber == _serialNumber
        }catch (e: Exception){
            ErrorLogger.logException(e)
        }
        //compare the old one and the new one

        try {
            // When the serial changed, the master file is reloaded and its service serial compared
            // with the new one to confirm the save. A mismatch is only logged and does not change
            // ret, while a failed load returns 255.
            if (null!=resp && !resp) {
                master = MasterFileStore.load(context) ?: return ret
                val serviceProfile = master.findServiceFor(serviceId)
                if(serviceProfile?.serialNumber == oldSerialNumber){

                    ApduUtils.traceCommand("NEW SERIAL NUMBER UPDATED WITH SUCCESS " + oldSerialNumber + " REPLACE OLD " +  _serialNumber)
                }else{
                    val ex = Exception("NEW SERIAL NUMBER FAILED TO UPDATE NEW SERIAL NUMBER : " + oldSerialNumber + " OLD SERIAL NUMBER : " + _serialNumber + " OLD MASTER FILE SERIAL NUMBER UPDATED : " + serviceprofile.serialNumber + " MASTER FILE FROM DISK SERIAL NUMBER : " + serviceProfile?.serialNumber)
                    ErrorLogger.logException(ex)
                }

            } else if (null != resp) {

                ApduUtils.traceCommand("API SENT SAME SERIAL NUMBER THAT BEFORE " + oldSerialNumber + " REPLACE OLD " +  _serialNumber)
            }
        }catch ( e: Exception ){
            ErrorLogger.logException(e)
        }

        // Stored whatever the serial comparison found, before the notification is attempted.
        AppPreferences.putCert(caCcert, "TAM_KCERT")

        // indicate success/failure to Calypso
        try {
            // calypsosn is the PO_KCERT read earlier. If it is null, !! throws, the catch logs it,
            // and ret keeps its failure value.
            val kcert: KCert? = calypsosn
            val bytes = HexUtils.bytesToHex(kcert!!.encoded)
            val kcertServer = HE00008104(bytes)

            // The notification reuses the request's elements and adds 0, "token-update" and 0.
            val notrb = NotificationRequestBody(
                he2000, he2100,
                he2202,
                he3003,
                kcertServer,
                0,
                "token-update",
                0
            )

            val ntrm = gateway
                .sendNotificationRequest(
                    notrb
                )
                .execute()
            if (ntrm.isSuccessful && ntrm.body() != null) {
                val body = ntrm.body()
                if (null != body && true == body.isValidObject()) {
                    val status = ntrm.body()?.let {
                        // Removing every '0' must leave an empty string. So "000" or "" sets ret
                        // to 0, while "010" or a null status leaves it unchanged.
                        it.getStatus()?.replace("0", "")
                    }
                    if (status != null && status.length == 0) {

                        ret = 0

                    }
                }
            }
        }catch ( e: Exception ){
            ErrorLogger.logException(e)
        }

    } catch (e: Exception) {
        // Any exception not caught by an inner block is logged here, and the function returns ret
        // unchanged.
        ErrorLogger.logException(e)
    }

    return ret

}
