package eu.zensarel.sselib.crypto

import eu.zensarel.codec.HexUtils
import eu.zensarel.diagnostics.ErrorLogger
import eu.zensarel.sselib.KeystoreManager

object CryptoUtils {

    /** Signs the builder's text with the key of its alias; the signature travels as hex. */
    @JvmStatic
    fun sign(params: ParamBuilder): String =
        HexUtils.bytesToHex(KeystoreManager().signData(params.alias!!, params.value!!))

    @JvmStatic
    fun decode(hex: String?): ByteArray = HexUtils.hexToBytes(hex)

    @JvmStatic
    fun toBytes(hex: String?): ByteArray = HexUtils.hexToBytes(hex)

    @JvmStatic
    fun logException(e: Exception) = ErrorLogger.logException(e)

    @JvmStatic
    fun handleException(e: Exception) = ErrorLogger.logException(e)
}
