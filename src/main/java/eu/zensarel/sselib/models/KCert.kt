/*
 * Models a fixed 384-byte certificate record as a java.security.Certificate. The constructors
 * split hex or raw bytes into fields at fixed offsets, and getEncoded and getNonRecoverableMessage
 * join those fields back in the same order. verify checks the 256-byte signature over the first
 * 128 bytes using RSA ISO 9796-2 PSS with SHA-256, and it leaves its signer in a field.
 * getPublicKey depends on that: it runs verify first, then appends the message recovered from the
 * signature to the 34-byte key header to form an RSA modulus. Constructors and getPublicKey log
 * and swallow errors, while verify logs and rethrows them.
 */
package eu.zensarel.sselib.models

import androidx.annotation.Keep

import eu.zensarel.api2.CryptoConstants
import eu.zensarel.codec.HexUtils
import eu.zensarel.constants.ConstantsHolder
import eu.zensarel.diagnostics.ErrorLogger

import java.math.BigInteger
import java.nio.ByteBuffer
import java.security.KeyFactory
import java.security.PublicKey
import java.security.SignatureException
import java.security.cert.Certificate
import java.security.cert.CertificateEncodingException
import java.security.interfaces.RSAPublicKey
import java.security.spec.RSAPublicKeySpec
import java.util.Arrays

import org.spongycastle.crypto.digests.SHA256Digest
import org.spongycastle.crypto.engines.RSAEngine
import org.spongycastle.crypto.params.RSAKeyParameters
import org.spongycastle.crypto.signers.ISO9796d2PSSSigner
import org.spongycastle.util.encoders.Base64

@Keep
open class KCert : Certificate {

    /**
     * One-byte arrays filled in place by the constructors; if parsing fails before them, each
     * stays a single zero byte.
     */
    private val KCertType = ByteArray(1)
    private val KCertStructureVersion = ByteArray(1)

    /**
     * The offsets and lengths cover the record with no gaps, since each INDEX is the previous
     * INDEX plus its LENGTH: 0, 1, 2, 31, 60, 64, 70, 94, 128, ending at 128 + 256 = 384 bytes.
     */
    private val KCERTTYPE_INDEX = 0
    private val KCERTTYPE_LENGTH = 1

    private val KCERTSTRUCTUREVERSION_INDEX = 1
    private val KCERTSTRUCTUREVERSION_LENGTH = 1

    private val KCERTISSUERKEYREFERENCE_INDEX = 2
    private val KCERTISSUERKEYREFERENCE_LENGTH = 29

    private val KCERTTARGETKEYREFERENCE_INDEX = 31
    private val KCERTTARGETKEYREFERENCE_LENGTH = 29

    private val KCERTSTARTDATE_INDEX = 60
    private val KCERTSTARTDATE_LENGTH = 4

    private val KCERTPARAMETERS_INDEX = 64
    private val KCERTPARAMETERS_LENGTH = 6

    private val KCERTRFU_INDEX = 70
    private val KCERTRFU_LENGTH = 24

    private val KCERTPUBLICKEYHEADER_INDEX = 94
    private val KCERTPUBLICKEYHEADER_LENGTH = 34

    /**
     * Every byte before this offset belongs to the signed, non-recoverable part, and the 256 bytes
     * from here form the signature block.
     */
    private val KCERTSIGNATURE_INDEX = 128
    private val KCERTSIGNATURE_LENGTH = 256

    /**
     * Each of these stays empty until a constructor copies its range, so an empty field means
     * parsing stopped at or before it.
     */
    private var KCertIssuerKeyReference = ByteArray(0)
    private var KCertTargetKeyReference = ByteArray(0)
    /**
     * Returns the stored array itself, not a copy, so writing through it changes what getEncoded
     * and verify see.
     */
    protected val targetKeyReference: ByteArray get() = KCertTargetKeyReference
    private var KCertStartDate = ByteArray(0)
    private var KCertParameters = ByteArray(0)
    private var KCertRfu = ByteArray(0)
    private var KCertPublicKeyHeader = ByteArray(0)
    private var KCertSignature = ByteArray(0)

    /**
     * Only the constructors that take moduleCert set this. When it is non-null, getPublicKey
     * verifies against it instead of the built-in CA key.
     */
    private var publicKeyMod: PublicKey? = null

    /**
     * Each verify call assigns this once the key cast succeeds. getPublicKey reads its
     * recoveredMessage, so reading it before any verify throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var signer: ISO9796d2PSSSigner

    /**
     * Parses a hex string and keeps moduleCert for getPublicKey. Failures are logged, not thrown,
     * so the object is always built, possibly with its trailing fields left empty.
     */
    constructor(kcert: String, moduleCert: PublicKey?) :
            super("KCert") {
        try {
            // Arrays.copyOfRange zero-pads when the input ends inside a field and throws when the
            // input ends before the field starts. A 200-byte input gives a signature of 72 real
            // bytes and 184 zeros. A 100-byte input throws at the signature, which is logged and
            // leaves the signature empty. Bytes past 384 are ignored.
            val x = HexUtils.hexToBytes(kcert)
            this.KCertType[0] = x[KCERTTYPE_INDEX]
            this.KCertStructureVersion[0] = x[KCERTSTRUCTUREVERSION_INDEX]

            this.KCertIssuerKeyReference =
                Arrays.copyOfRange(x, KCERTISSUERKEYREFERENCE_INDEX, KCERTISSUERKEYREFERENCE_INDEX + KCERTISSUERKEYREFERENCE_LENGTH)
            this.KCertTargetKeyReference =
                Arrays.copyOfRange(x, KCERTTARGETKEYREFERENCE_INDEX, KCERTTARGETKEYREFERENCE_INDEX + KCERTTARGETKEYREFERENCE_LENGTH)
            this.KCertStartDate = Arrays.copyOfRange(x, KCERTSTARTDATE_INDEX, KCERTSTARTDATE_INDEX + KCERTSTARTDATE_LENGTH)
            this.KCertParameters = Arrays.copyOfRange(x, KCERTPARAMETERS_INDEX, KCERTPARAMETERS_INDEX + KCERTPARAMETERS_LENGTH)
            this.KCertRfu = Arrays.copyOfRange(x, KCERTRFU_INDEX, KCERTRFU_INDEX + KCERTRFU_LENGTH)
            this.KCertPublicKeyHeader = Arrays.copyOfRange(x, KCERTPUBLICKEYHEADER_INDEX, KCERTPUBLICKEYHEADER_INDEX + KCERTPUBLICKEYHEADER_LENGTH)
            this.KCertSignature = Arrays.copyOfRange(x, KCERTSIGNATURE_INDEX, KCERTSIGNATURE_INDEX + KCERTSIGNATURE_LENGTH)
            this.publicKeyMod = moduleCert
        } catch (exception: Exception) {
            ErrorLogger.logException(exception)
        }
    }

    @Throws
    override fun verify(key: PublicKey?) {
        try {
            // A null key fails this cast with an exception, so verify(null) logs and rethrows
            // instead of passing.
            val rsaKey = key as RSAPublicKey
            val csfp = RSAEngine()
            val n = SHA256Digest()
            // Uses salt length 0 and an implicit trailer. After verification the signer holds the
            // recovered message that getPublicKey reads.
            this.signer = ISO9796d2PSSSigner(csfp, n, 0, true)
            val rsak = RSAKeyParameters(false, (rsaKey.modulus), (rsaKey.publicExponent))
            this.signer.init(false, rsak)
            // The 128 non-recoverable bytes go straight into the digest object the signer was
            // built with, after init and before verifySignature.
            n.update(getNonRecoverableMessage(), 0, getNonRecoverableMessage().size)
            // Any failure, this SignatureException included, is logged and then rethrown to the
            // caller.
            if (!this.signer.verifySignature(this.KCertSignature)) {
                throw SignatureException("KCert signature does not match")
            }
        } catch (exception: Exception) {
            ErrorLogger.logException(exception)
            throw exception
        }
    }

    /**
     * Runs the same check as the one-argument verify and builds its own signer.
     */
    override fun verify(key: PublicKey?, p1: String?) {
        try {
            val rsaKey = key as RSAPublicKey
            val csfp = RSAEngine()
            val n = SHA256Digest()
            this.signer = ISO9796d2PSSSigner(csfp, n, 0, true)
            val rsak = RSAKeyParameters(false, (rsaKey.modulus), (rsaKey.publicExponent))
            this.signer.init(false, rsak)
            n.update(getNonRecoverableMessage(), 0, getNonRecoverableMessage().size)
            if (!this.signer.verifySignature(this.KCertSignature)) {
                throw SignatureException("KCert signature does not match")
            }
        } catch (exception: Exception) {
            ErrorLogger.logException(exception)
            throw exception
        }
    }

    /* Initialisation KCert format */
    @Throws
    constructor(kcert: String) :
            super("KCert") {
        try {
            val x = HexUtils.hexToBytes(kcert)
            this.KCertType[0] = x[KCERTTYPE_INDEX]
            this.KCertStructureVersion[0] = x[KCERTSTRUCTUREVERSION_INDEX]

            this.KCertIssuerKeyReference =
                Arrays.copyOfRange(x, KCERTISSUERKEYREFERENCE_INDEX, KCERTISSUERKEYREFERENCE_INDEX + KCERTISSUERKEYREFERENCE_LENGTH)
            this.KCertTargetKeyReference =
                Arrays.copyOfRange(x, KCERTTARGETKEYREFERENCE_INDEX, KCERTTARGETKEYREFERENCE_INDEX + KCERTTARGETKEYREFERENCE_LENGTH)
            this.KCertStartDate = Arrays.copyOfRange(x, KCERTSTARTDATE_INDEX, KCERTSTARTDATE_INDEX + KCERTSTARTDATE_LENGTH)
            this.KCertParameters = Arrays.copyOfRange(x, KCERTPARAMETERS_INDEX, KCERTPARAMETERS_INDEX + KCERTPARAMETERS_LENGTH)
            this.KCertRfu = Arrays.copyOfRange(x, KCERTRFU_INDEX, KCERTRFU_INDEX + KCERTRFU_LENGTH)
            this.KCertPublicKeyHeader = Arrays.copyOfRange(x, KCERTPUBLICKEYHEADER_INDEX, KCERTPUBLICKEYHEADER_INDEX + KCERTPUBLICKEYHEADER_LENGTH)
            this.KCertSignature = Arrays.copyOfRange(x, KCERTSIGNATURE_INDEX, KCERTSIGNATURE_INDEX + KCERTSIGNATURE_LENGTH)

            // Hex characters 96 to 111 are bytes 48 to 55, which lie inside the target key
            // reference at bytes 31 to 59. A string shorter than 112 characters throws here, after
            // every field has already been set.
            val hamNumber = kcert.substring(96, 112)

            val s = ConstantsHolder.defaultValue

            "***************************************************"
            "**************         KCERT        ***************"
            "***************************************************"
            "HAM SERIAL NUMBER : $hamNumber"
            "***************************************************"
        } catch (exception: Exception) {
            ErrorLogger.logException(exception)
        }
    }

    /**
     * Splits the fields directly from bytes, with the same offsets as the hex constructors, and
     * also keeps moduleCert.
     */
    constructor(kcert: ByteArray, moduleCert: PublicKey?) :
            super("KCert") {
        try {
            this.KCertType[0] = kcert[KCERTTYPE_INDEX]
            this.KCertStructureVersion[0] = kcert[KCERTSTRUCTUREVERSION_INDEX]

            this.KCertIssuerKeyReference =
                Arrays.copyOfRange(kcert, KCERTISSUERKEYREFERENCE_INDEX, KCERTISSUERKEYREFERENCE_INDEX + KCERTISSUERKEYREFERENCE_LENGTH)
            this.KCertTargetKeyReference = Arrays.copyOfRange(kcert, KCERTTARGETKEYREFERENCE_INDEX, KCERTTARGETKEYREFERENCE_INDEX + KCERTTARGETKEYREFERENCE_LENGTH)
            this.KCertStartDate = Arrays.copyOfRange(kcert, KCERTSTARTDATE_INDEX, KCERTSTARTDATE_INDEX + KCERTSTARTDATE_LENGTH)
            this.KCertParameters = Arrays.copyOfRange(kcert, KCERTPARAMETERS_INDEX, KCERTPARAMETERS_INDEX + KCERTPARAMETERS_LENGTH)
            this.KCertRfu = Arrays.copyOfRange(kcert, KCERTRFU_INDEX, KCERTRFU_INDEX + KCERTRFU_LENGTH)
            this.KCertPublicKeyHeader =
                Arrays.copyOfRange(kcert, KCERTPUBLICKEYHEADER_INDEX, KCERTPUBLICKEYHEADER_INDEX + KCERTPUBLICKEYHEADER_LENGTH)
            this.KCertSignature = Arrays.copyOfRange(kcert, KCERTSIGNATURE_INDEX, KCERTSIGNATURE_INDEX + KCERTSIGNATURE_LENGTH)
            this.publicKeyMod = moduleCert
        } catch (exception: Exception) {
            ErrorLogger.logException(exception)
        }
    }

    /* Initialisation KCert format */
    @Throws
    constructor(kcert: ByteArray) :
            super("KCert") {
        // With no module key stored, getPublicKey will verify against the CA modulus instead.
        try {
            this.KCertType[0] = kcert[KCERTTYPE_INDEX]
            this.KCertStructureVersion[0] = kcert[KCERTSTRUCTUREVERSION_INDEX]

            this.KCertIssuerKeyReference =
                Arrays.copyOfRange(kcert, KCERTISSUERKEYREFERENCE_INDEX, KCERTISSUERKEYREFERENCE_INDEX + KCERTISSUERKEYREFERENCE_LENGTH)
            this.KCertTargetKeyReference =
                Arrays.copyOfRange(kcert, KCERTTARGETKEYREFERENCE_INDEX, KCERTTARGETKEYREFERENCE_INDEX + KCERTTARGETKEYREFERENCE_LENGTH)
            this.KCertStartDate = Arrays.copyOfRange(kcert, KCERTSTARTDATE_INDEX, KCERTSTARTDATE_INDEX + KCERTSTARTDATE_LENGTH)
            this.KCertParameters = Arrays.copyOfRange(kcert, KCERTPARAMETERS_INDEX, KCERTPARAMETERS_INDEX + KCERTPARAMETERS_LENGTH)
            this.KCertRfu = Arrays.copyOfRange(kcert, KCERTRFU_INDEX, KCERTRFU_INDEX + KCERTRFU_LENGTH)
            this.KCertPublicKeyHeader = Arrays.copyOfRange(kcert, KCERTPUBLICKEYHEADER_INDEX, KCERTPUBLICKEYHEADER_INDEX + KCERTPUBLICKEYHEADER_LENGTH)
            this.KCertSignature = Arrays.copyOfRange(kcert, KCERTSIGNATURE_INDEX, KCERTSIGNATURE_INDEX + KCERTSIGNATURE_LENGTH)
        } catch (exception: Exception) {
            ErrorLogger.logException(exception)
        }
    }

    override fun getEncoded(): ByteArray {
        // The constructors fill fields in layout order and stop at the first failure, so any empty
        // fields are trailing ones. The bytes that are written therefore keep their offsets, and
        // the rest of the 384 stay zero.
        val encoded = ByteArray(KCERTSIGNATURE_LENGTH + KCERTSIGNATURE_INDEX)
        try {
            val b = ByteBuffer.wrap(encoded)
            b.put(this.KCertType)
            b.put(this.KCertStructureVersion)
            b.put(this.KCertIssuerKeyReference)
            b.put(this.KCertTargetKeyReference)
            b.put(this.KCertStartDate)
            b.put(this.KCertParameters)
            b.put(this.KCertRfu)
            b.put(this.KCertPublicKeyHeader)
            b.put(this.KCertSignature)
        } catch (exception: Exception) {
            ErrorLogger.logException(exception)
        }
        return encoded
    }

    open fun getNonRecoverableMessage(): ByteArray {
        // Always 128 bytes, covering the record up to the signature. verify hashes whatever this
        // returns, so an override changes what gets checked.
        val nonRecoverableMessage = ByteArray(KCERTSIGNATURE_INDEX)
        try {
            val b = ByteBuffer.wrap(nonRecoverableMessage)
            b.put(this.KCertType)
            b.put(this.KCertStructureVersion)
            b.put(this.KCertIssuerKeyReference)
            b.put(this.KCertTargetKeyReference)
            b.put(this.KCertStartDate)
            b.put(this.KCertParameters)
            b.put(this.KCertRfu)
            b.put(this.KCertPublicKeyHeader)
        } catch (exception: Exception) {
            ErrorLogger.logException(exception)
        }
        return nonRecoverableMessage
    }

    open fun toBase64String(): String? {
        return try {
            // The encoded property calls getEncoded, so the output is always the Base64 of 384
            // bytes.
            Base64.toBase64String(encoded)
        } catch (exception: CertificateEncodingException) {
            ErrorLogger.logException(exception)
            null
        }
    }

    override fun toString(): String {
        return try {
            // Produces two hex characters per byte, which is 768 characters for the 384-byte
            // record.
            HexUtils.bytesToHex(encoded)
        } catch (exception: CertificateEncodingException) {
            ErrorLogger.logException(exception)
            ""
        }
    }

    override fun getPublicKey(): PublicKey? {
        // The size is 34 + 256 - 34 = 256 bytes, a 2048-bit modulus: the 34-byte header followed
        // by up to 222 recovered bytes.
        val fullKey = ByteArray(KCertPublicKeyHeader.size + KCertSignature.size - 34)
        System.arraycopy(KCertPublicKeyHeader, 0, fullKey, 0, KCertPublicKeyHeader.size)
        var key: PublicKey? = null

        // A non-hex zensarel.ca.modulus value makes BigInteger throw, and the catch below logs it
        // before returning null.
        try {

            // Hex literal parsed in base 16 as the default CA modulus.
            // The setting zensarel.ca.modulus (a system property), when set, names another CA
            val caPublicKey = BigInteger(System.getProperty("zensarel.ca.modulus") ?:
                "CE5EBAAFAA078F598C470D061EA8BD53BB9254245B076258EFA1D8BDBB4A3BF23481EA68263800B50ED83FEE81C027BAB3824C9D32F93429E94F2608714BA726A6DCBFA9398C12D80D086F48F0054A42FEE29085E0F2482A0676DDA3CFAEFE2FA4A8863504EBB1F528787B99D400B25FC1273C1BE7CC17778CAC4075B7D907DB8C7B0F8CC65A5C81C9021C3BE02DA6FC1D91D666D38B7C85323C0E6AE7C9179D9062FA8882133737043E72BC503C9161A0A9D8AB9A3FEFA3B901EBE4110997EF51FDB8988403528DADB9C871FA8C458694DE292EFBE392584F8755A04FB5C453F7BA2F5A366AB29048B5CC133E60E0C8F269D6B677BCFAD6961830DE463F7E31",
                16
            )

            // Verify with the module key if given, else with the built-in CA key
            if (publicKeyMod != null) {
                // verify must run first because it assigns signer, whose recovered message is read
                // below. If it throws, control skips to the catch and the method returns null.
                verify(publicKeyMod)
            } else {
                val CA_PUB_EXP = CryptoConstants.publicExponent
                // If the CA key cannot be built, ca_key is null, verify then fails on its cast,
                // and getPublicKey returns null.
                val ca_key: PublicKey? = try {
                    RSAPublicKeySpec(caPublicKey, CryptoConstants.publicExponentHex).let {
                        KeyFactory.getInstance("RSA").generatePublic(it)
                    }
                } catch (exception: Exception) {
                    ErrorLogger.logException(exception)
                    null
                }
                verify(ca_key)
            }

            // Rebuild the public key modulus from the header and the recovered message
            val sig: ByteArray? = signer.recoveredMessage
            // A null or empty recovered message leaves key null. A message longer than 222 bytes
            // overflows fullKey and throws, while a shorter one leaves trailing zeros.
            if (sig != null && sig.isNotEmpty()) {
                System.arraycopy(sig, 0, fullKey, KCertPublicKeyHeader.size, (sig.size))

                // Converting to hex and parsing in base 16 reads fullKey as an unsigned big-endian
                // number, so a leading byte with its high bit set does not make the modulus
                // negative.
                val modul = BigInteger(HexUtils.bytesToHex(fullKey), 16)

                val pubk = RSAPublicKeySpec(modul, CryptoConstants.publicExponentHex)

                key = KeyFactory.getInstance("RSA").generatePublic(pubk)
            }
        } catch (exception: Exception) {
            ErrorLogger.logException(exception)
        }
        // Returns null whenever verification, recovery or key building failed.
        return key
    }
}
