package eu.zensarel.codec

import android.content.Context
import eu.zensarel.constants.SessionPrefs
import eu.zensarel.keys.PreferencesStore
import java.security.SecureRandom

/**
 * Byte material of the emulated card: fresh challenges for the reader and the device keys kept in
 * the encrypted preferences.
 */
object BytesUtil {

    private val random = SecureRandom()

    /**
     * 2: an 8-byte card challenge (GET CHALLENGE); otherwise the 4-byte secure-session challenge,
     * the 3-byte transaction counter (decremented) followed by a random byte.
     */
    @JvmStatic
    fun fetchBytes(kind: Int, context: Context): ByteArray {
        if (kind == 2) return ByteArray(8).also { random.nextBytes(it) }
        val counter = SessionPrefs.decrementTransactionCounter(context)
        return byteArrayOf((counter shr 16).toByte(), (counter shr 8).toByte(), counter.toByte(), random.nextInt().toByte())
    }

    /**
     * The device key of the given index (16 bytes), created on first use.
     */
    @JvmStatic
    fun loadBytes(index: Int, context: Context): ByteArray {
        PreferencesStore.init(context)
        val key = "DeviceKey$index"
        val stored = PreferencesStore.getString(key, "")
        if (!stored.isNullOrEmpty()) return HexUtils.hexToBytes(stored)
        val bytes = ByteArray(16).also { random.nextBytes(it) }
        PreferencesStore.putString(HexUtils.bytesToHex(bytes), key)
        return bytes
    }
}

fun hexToBytes(hex: String?): ByteArray = HexUtils.hexToBytes(hex)

fun bytesToHex(bytes: ByteArray): String = HexUtils.bytesToHex(bytes)

@JvmName("hexStringToBytes")
fun String?.hexToBytes(): ByteArray = HexUtils.hexToBytes(this)

fun ByteArray.toHex(): String = HexUtils.bytesToHex(this)

/** One byte as two hex digits, e.g. 3 -> "03". */
fun Int.toHexDigits(): String = String.format("%02X", this and 0xFF)
