/*
 * Builds and signs an authentication data block for a Calypso service from stored preference
 * values, a device key loaded through BytesUtil and a service AID. Each of the three constructors
 * fills the same header fields, prepares a 222-byte certHashBlock in its own way (left zero,
 * seeded from a certificate hash, or filled from APDU responses), and calls sign last, so the
 * signature covers the final field values. sign feeds certHashBlock and then the header into an
 * ISO 9796-2 PSS signer with SHA-256 and an RSA private key read from AppPreferences. serialize
 * emits the header followed by the signature, while certHashBlock is signed but never serialized.
 */
package eu.zensarel.card

import android.content.Context
import eu.zensarel.model.ApduResponse
import eu.zensarel.codec.AppPreferences
import eu.zensarel.codec.BytesUtil
import eu.zensarel.codec.hexToBytes
import eu.zensarel.codec.toHex
import eu.zensarel.codec.toHexDigits
import eu.zensarel.keys.PreferencesStore
import eu.zensarel.sselib.models.KCert
import text.StringPadder
import java.io.ByteArrayOutputStream
import java.security.MessageDigest
import org.spongycastle.crypto.digests.SHA256Digest
import org.spongycastle.crypto.engines.RSAEngine
import org.spongycastle.crypto.params.RSAKeyParameters
import org.spongycastle.crypto.signers.ISO9796d2PSSSigner

class CalypsoAuthData {
    @JvmField val tag = "21".hexToBytes()

    @JvmField val version = "02".hexToBytes()

    @JvmField val sequenceNumber: ByteArray
    @JvmField val reserved: ByteArray

    /**
     * A var because the APDU-response constructor overwrites it with the number of descriptors it
     * wrote, before signing.
     */
    @JvmField var descriptorCount: ByteArray
    @JvmField val serialNumber: ByteArray
    @JvmField val deviceKey: ByteArray
    @JvmField val serviceAid: ByteArray
    @JvmField val certHashBlock: ByteArray

    /**
     * Assigned by sign at the end of every constructor; serialize appends it after the header.
     */
    @JvmField var signature: ByteArray

    constructor(context: Context, serviceAid: String) {
        AppPreferences.load(context)
        val prefs = PreferencesStore
        prefs.putString("0000", "AuthDataSequenceNbr")

        sequenceNumber = prefs
            .getString("AuthDataSequenceNbr", "0000")
            .hexToBytes()

        reserved = prefs
            .getString("AuthRfu", "00")
            .hexToBytes()

        descriptorCount = prefs
            .getString("AuthDataDescriptorsNbr", "00")
            .hexToBytes()

        // The stored serial is padded with 0 to 16 hex characters before conversion to bytes.
        serialNumber = StringPadder.pad(
            prefs.getString("SN Value", "0000000000000000"),
            16,
            "0"
        ).hexToBytes()

        deviceKey = BytesUtil.loadBytes(0, context)
        this.serviceAid = serviceAid.hexToBytes()
        // Left all zero in this constructor, so the signer still takes in 222 zero bytes ahead of
        // the header.
        certHashBlock = ByteArray(222)

        // Must run after every field above is set, since sign reads them all.
        signature = sign(context)
    }

    /**
     * Rebuilds the header in the same order as serialize, minus the signature, so the signed bytes
     * match what serialize writes before the signature. Because certHashBlock goes into the signer
     * first, changing its content or size changes the signature without changing the serialized
     * output.
     */
    fun sign(context: Context): ByteArray {
        val certHashBuffer = ByteArrayOutputStream()

        certHashBuffer.write(tag)
        certHashBuffer.write(version)
        certHashBuffer.write(sequenceNumber)
        certHashBuffer.write(reserved)
        certHashBuffer.write(descriptorCount)
        certHashBuffer.write(serialNumber)
        certHashBuffer.write(deviceKey)
        certHashBuffer.write(serviceAid)

        val contents = certHashBuffer.toByteArray()

        AppPreferences.load(context)

        val engine = RSAEngine()
        val digest = SHA256Digest()

        // Salt length 0 makes the PSS signature deterministic for a given key and input; the final
        // true selects the signer's implicit trailer option.
        val pssSigner = ISO9796d2PSSSigner(
            engine,
            digest,
            0,
            true
        )

        // true marks the parameters as private; modulus and exponent come from AppPreferences
        // secrets, which is why load(context) runs just above.
        val privateKeyParameters = RSAKeyParameters(
            true,
            AppPreferences.getSecret("CALYPSO_PRIVATE_KEY_MODULUS"),
            AppPreferences.getSecret("CALYPSO_PRIVATE_KEY_EXPONENT")
        )

        pssSigner.init(true, privateKeyParameters)

        pssSigner.update(
            certHashBlock,
            0,
            certHashBlock.size
        )

        pssSigner.update(
            contents,
            0,
            contents.size
        )

        return pssSigner.generateSignature()
    }

    /**
     * Output layout is tag, version, sequenceNumber, reserved, descriptorCount, serialNumber,
     * deviceKey, serviceAid, signature, with no length fields between them.
     */
    fun serialize(): ByteArray {
        val buffer = ByteArrayOutputStream()

        buffer.write(tag)
        buffer.write(version)
        buffer.write(sequenceNumber)
        buffer.write(reserved)
        buffer.write(descriptorCount)
        buffer.write(serialNumber)
        buffer.write(deviceKey)
        buffer.write(serviceAid)
        buffer.write(signature)

        return buffer.toByteArray()
    }

    constructor(
        serviceAid: String,
        context: Context,
        cert: KCert
    ) {
        AppPreferences.load(context)
        PreferencesStore.putString("0000", "AuthDataSequenceNbr")
        sequenceNumber = PreferencesStore
            .getString("AuthDataSequenceNbr", "0000")
            .hexToBytes()

        reserved = PreferencesStore
            .getString("AuthRfu", "00")
            .hexToBytes()

        descriptorCount = PreferencesStore
            .getString("AuthDataDescriptorsNbr", "00")
            .hexToBytes()

        serialNumber = StringPadder.pad(
            PreferencesStore
                .getString("SN Value", "0000000000000000"),
            16,
            "0"
        ).hexToBytes()

        deviceKey = BytesUtil.loadBytes(0, context)
        this.serviceAid = serviceAid.hexToBytes()
        certHashBlock = ByteArray(222)

        // The SHA-256 digest of the certificate's encoding is 32 bytes; with the one-byte 20
        // prefix entryData is 33 bytes, copied to the start of certHashBlock and leaving the other
        // 189 bytes zero.
        val digest = MessageDigest
            .getInstance("SHA-256")
            .digest(cert.encoded)

        val digestHex = digest.toHex()

        val entryData =
            ("20" + digestHex).hexToBytes()

        System.arraycopy(
            entryData,
            0,
            certHashBlock,
            0,
            entryData.size
        )

        signature = sign(context)
    }

    constructor(
        serviceAid: String,
        context: Context,
        cert: KCert,
        response: ApduResponse
    ) {
        AppPreferences.load(context)
        sequenceNumber = PreferencesStore
            .getString("AuthDataSequenceNbr", "0000")
            .hexToBytes()

        reserved = PreferencesStore
            .getString("AuthRfu", "00")
            .hexToBytes()

        descriptorCount = PreferencesStore
            .getString("AuthDataDescriptorsNbr", "00")
            .hexToBytes()

        serialNumber = StringPadder.pad(
            PreferencesStore
                .getString("SN Value", "0000000000000000"),
            16,
            "0"
        ).hexToBytes()

        // This constructor loads the device key with index 1, where the other two use index 0.
        deviceKey = BytesUtil.loadBytes(1, context)
        this.serviceAid = serviceAid.hexToBytes()
        certHashBlock = ByteArray(222)

        MessageDigest
            .getInstance("SHA-256")
            .digest(cert.encoded)
            .toHex()

        // Starts at -1 so the first pre-increment gives 0 for the first response, which the loop
        // skips; after N responses it holds N-1, the count of entries written.
        var descriptorNum = -1
        val buffer = ByteArrayOutputStream()

        // Every entry after the first is written as 00, length, data
        for (entry in response.responses) {
            // Joins the response data and status hex strings before conversion, so each entry's
            // bytes are data followed by status.
            val entryData =
                (entry.data + entry.status).hexToBytes()

            if (++descriptorNum > 0) {
                buffer.write(
                    0.toHexDigits().hexToBytes()
                )

                buffer.write(
                    entryData.size
                        .toHexDigits()
                        .hexToBytes()
                )

                buffer.write(entryData)
            }
        }

        // A closing 00 follows the last entry, and is the only content when there are no responses
        // or only one.
        buffer.write("00".hexToBytes())

        val contents = buffer.toByteArray()

        // Contents that fit are copied to the front with zeros behind; longer contents keep only
        // their last 222 bytes, so for 300 bytes, bytes 78 to 299 land in certHashBlock and the
        // leading 78 are dropped.
        if (contents.size <= 222) {
            System.arraycopy(
                contents,
                0,
                certHashBlock,
                0,
                contents.size
            )
        } else {
            System.arraycopy(
                contents,
                contents.size - 222,
                certHashBlock,
                0,
                222
            )

            System.arraycopy(
                contents,
                0,
                ByteArray(contents.size - 222),
                0,
                contents.size - 222
            )
        }

        // Replaces the stored descriptor count with the number of entries written, before sign so
        // the signature covers it.
        descriptorCount =
            descriptorNum.toHexDigits().hexToBytes()

        signature = sign(context)
    }
}
