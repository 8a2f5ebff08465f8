/*
 * Parses a hex authentication response from a card into fixed fields and checks its RSA ISO 9796-2
 * PSS signature, using SHA-256 with message recovery. The constructor slices the bytes and stores
 * the sequence number in preferences. buildVerifiedPayload rebuilds the signed header plus the
 * variable data, verifies the signature, and returns the variable data followed by the recovered
 * message. decryptWithCalypsoKey and parseTlvList both start from that payload. One decrypts it
 * with an RSA-OAEP private key read from preferences; the other splits it into length-prefixed
 * values.
 */
package eu.zensarel.card

import android.content.Context
import eu.zensarel.apdu2.toHexString
import eu.zensarel.codec.AppPreferences
import eu.zensarel.codec.bytesToHex
import eu.zensarel.codec.hexToBytes
import eu.zensarel.diagnostics.ErrorLogger
import eu.zensarel.keys.PreferencesStore
import java.nio.ByteBuffer
import java.security.KeyFactory
import java.security.PublicKey
import java.security.SignatureException
import java.security.interfaces.RSAPublicKey
import java.security.spec.RSAPrivateCrtKeySpec
import javax.crypto.Cipher
import org.spongycastle.crypto.Digest
import org.spongycastle.crypto.digests.SHA256Digest
import org.spongycastle.crypto.engines.RSAEngine
import org.spongycastle.crypto.params.RSAKeyParameters
import org.spongycastle.crypto.signers.ISO9796d2PSSSigner

class AuthData(context: Context, authPoEntityResponse: String) {

    private var keyIndex: Byte = 0x00
    private var cardType: Byte = 0x00
    private var sequenceNumber: ByteArray = ByteArray(0)
    private var keyIndexByte: ByteArray = ByteArray(0)
    private var keyVersion: ByteArray = ByteArray(0)
    private var challenge: ByteArray = ByteArray(0)
    private var macTag: ByteArray = ByteArray(0)
    private var varData: ByteArray = ByteArray(0)
    private var signature: ByteArray = ByteArray(0)

    init {
        try {
            // Make sure AppPreferences is initialized before any use
            AppPreferences.init(context)

            // Layout: byte 0 keyIndex, byte 1 cardType, bytes 2-3 sequence number, byte 4 key
            // index, byte 5 key version, bytes 6-13 challenge and bytes 14-29 MAC tag, giving a
            // 30-byte header. A parse failure is logged and leaves any fields not yet set at their
            // empty defaults.
            val authPoEntityResponseInBytes = hexToBytes(authPoEntityResponse)
            keyIndex = authPoEntityResponseInBytes[0]
            cardType = authPoEntityResponseInBytes[1]
            sequenceNumber = authPoEntityResponseInBytes.copyOfRange(2, 4)

            // Store the sequence number
            val sequenceNumberInHex = sequenceNumber.toHexString()
            // The sequence number is stored as hex, so bytes 0x01 0x2C are saved as "012C".
            PreferencesStore.putString(sequenceNumberInHex, "AuthDataSequenceNbr")

            // Key index and key version, one byte each
            keyIndexByte = authPoEntityResponseInBytes.copyOfRange(4, 5)
            keyVersion = authPoEntityResponseInBytes.copyOfRange(5, 6)

            // Challenge
            challenge = authPoEntityResponseInBytes.copyOfRange(6, 14)

            // MacTag
            macTag = authPoEntityResponseInBytes.copyOfRange(14, 30)

            // Above 286 bytes (a 30-byte header plus a 256-byte signature), the bytes between the
            // header and the last 256 are varData. A 300-byte input gives 14 bytes of varData
            // (30..43) and a signature at 44..299. Otherwise the signature is 30..285, and an
            // input shorter than 286 bytes throws and leaves signature and varData empty.
            if (authPoEntityResponseInBytes.size > 286) {
                this.varData = authPoEntityResponseInBytes.copyOfRange(30, authPoEntityResponseInBytes.size - 256)
                this.signature = authPoEntityResponseInBytes.copyOfRange(
                    authPoEntityResponseInBytes.size - 256,
                    authPoEntityResponseInBytes.size
                )
            } else {
                this.varData = ByteArray(0)
                this.signature = authPoEntityResponseInBytes.copyOfRange(30, 286)
            }
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
    }

    /**
     * Returns the one-byte array taken from offset 4, not the byte at offset 0 that is held in
     * keyIndex.
     */
    fun getKeyIndex(): ByteArray = keyIndexByte

    fun getMacTag(): ByteArray {
        return this.macTag
    }

    fun getChallenge(): ByteArray {
        return this.challenge
    }

    /**
     * Verification runs first, so a bad signature throws SignatureException before any key is
     * read. After that, an RSA CRT private key is built from eight BigIntegers in preferences and
     * decrypts the whole payload.
     */
    fun decryptWithCalypsoKey(publicKey: PublicKey, context: Context): TicketRecord {
        val payload = buildVerifiedPayload(publicKey)

        // Ensure preferences are ready
        AppPreferences.init(context)

        // Cargar llaves desde preferencias
        val modulus = AppPreferences.getBigInteger("CALYPSO_PUBLIC_KEY_MODULUS")
        val publicExponent = AppPreferences.getBigInteger("CALYPSO_PUBLIC_EXPONENT")
        val privateExponent = AppPreferences.getBigInteger("CALYPSO_PRIVATE_KEY_EXPONENT")
        val p = AppPreferences.getBigInteger("CALYPSO_PRIVATE_KEY_P")
        val q = AppPreferences.getBigInteger("CALYPSO_PRIVATE_KEY_Q")
        val dp = AppPreferences.getBigInteger("CALYPSO_PRIVATE_KEY_DP")
        val dq = AppPreferences.getBigInteger("CALYPSO_PRIVATE_KEY_DQ")
        val qInv = AppPreferences.getBigInteger("CALYPSO_PRIVATE_KEY_Q_INV")

        val privateKeyRFC = RSAPrivateCrtKeySpec(modulus, publicExponent, privateExponent, p, q, dp, dq, qInv)

        val keyFactory = KeyFactory.getInstance("RSA")
        val privateKey = keyFactory.generatePrivate(privateKeyRFC)
        val decryptCipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding")

        decryptCipher.init(Cipher.DECRYPT_MODE, privateKey)

        val decryptedBytes = decryptCipher.doFinal(payload)

        return TicketRecord(decryptedBytes)
    }

    fun buildVerifiedPayload(publicKey: PublicKey): ByteArray {
        // A key that is not an RSAPublicKey makes this cast throw ClassCastException.
        val publicKeyTmp = publicKey as RSAPublicKey

        val digest: Digest = SHA256Digest()
        // The signer uses a salt length of 0 and the implicit trailer. After verification, the
        // part of the message that the signature carries is read back through recoveredMessage.
        val signer: ISO9796d2PSSSigner = ISO9796d2PSSSigner(
            RSAEngine(),
            digest,
            0,
            true
        )

        val pubParameters = RSAKeyParameters(
            false,
            publicKeyTmp.modulus,
            publicKeyTmp.publicExponent
        )
        signer.init(false, pubParameters)

        // Start verifying the signature
        val buffer = ByteArray(30 + this.varData.size)

        // put each item separately in the message
        try {
            val bb = ByteBuffer.wrap(buffer)
            bb.put(keyIndex)
            bb.put(cardType)
            bb.put(sequenceNumber)
            bb.put(keyIndexByte)
            bb.put(keyVersion)
            bb.put(challenge)
            bb.put(macTag)
            bb.put(varData)
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
        // The bytes are fed straight into the same digest object the signer was built with, not
        // through signer.update.
        digest.update(buffer, 0, buffer.size)

        val testCompliant = signer.verifySignature(this.signature)
        // This exception propagates to decryptWithCalypsoKey callers; parseTlvList catches and
        // logs it.
        if (!testCompliant) {
            throw SignatureException("Signature verification failed")
        }

        // The result is varData followed by the recovered message, in 222 + varData bytes. When
        // the recovered message is shorter or null, the remaining tail stays zero.
        val combined = ByteArray(222 + this.varData.size)
        System.arraycopy(this.varData, 0, combined, 0, this.varData.size)

        val recoveredMessage = signer.recoveredMessage
        if (recoveredMessage != null) {
            System.arraycopy(recoveredMessage, 0, combined, varData.size, recoveredMessage.size)
        }

        "**************************************************"
        "**************  getVarData FUNCTION    **********"
        "**************************************************"

        val toHexString = try {
            combined.contentToString()
        } catch (e: Exception) {
            ErrorLogger.logException(e)
            ""
        }

        "COMBINED RESULT $toHexString"

        "VERIFY SIGNATURE RESULT $testCompliant"
        "**************************************************"

        return combined
    }

    /**
     * Any exception, including a failed signature check or a length running past the payload, is
     * logged, and the values parsed up to that point are returned.
     */
    fun parseTlvList(publicKey: PublicKey): ArrayList<ByteArray> {
        val tlvList: ArrayList<ByteArray> = ArrayList()

        try {
            val payload = buildVerifiedPayload(publicKey)
            var start = 0

            if (payload.isNotEmpty()) {
                var tagInBytes: ByteArray
                var tagAsInt: Int

                do {
                    tagInBytes = payload.copyOfRange(start, start + 2)
                    // Each entry begins with two bytes, named tag here, that are read as a
                    // big-endian length: 00 05 gives 5, and that many value bytes follow.
                    tagAsInt = bytesToHex(tagInBytes).toInt(16)
                    // A length below 4, such as the zero fill at the end of the payload, ends
                    // parsing.
                    if (tagAsInt < 4) {
                        break
                    }

                    val valueBlockSize: Int = tagAsInt

                    val value = payload.copyOfRange(start + 2, start + 2 + valueBlockSize)
                    tlvList.add(value)

                    // The next length starts right after the value: start 0 with length 5 moves to
                    // 7.
                    val nextTagOffset = start + valueBlockSize + 2
                    start = nextTagOffset

                } while (start < payload.size)
            }

        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
        return tlvList
    }
}
