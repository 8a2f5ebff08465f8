package eu.zensarel.apdu3

import android.content.Context
import eu.zensarel.card.CardApplication
import eu.zensarel.card.CardDirectory
import eu.zensarel.card.CardProfile
import eu.zensarel.card.FileDescriptor
import eu.zensarel.codec.BytesUtil
import eu.zensarel.codec.HexUtils
import java.io.ByteArrayOutputStream
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * The emulated card's session state across the APDUs of one exchange with a reader: the selected
 * application and files, and the secure-session flags.
 */
class ApduHandler(val context: Context, val repository: CardProfile) {
    var currentRecord: CardApplication? = null
    var selectedFile: CardDirectory? = null
    var currentSession: FileDescriptor? = null
    var recording = false
    var secured = false
    var state = 0
    var resetAfter = false
    var macBuffer = ByteArrayOutputStream()
    /** The commands of the exchange; GET RESPONSE answers the last one's response. */
    val commands = ArrayList<ApduProcessor>()
    private var sessionKey: ByteArray? = null

    /**
     * Runs one command APDU against the card image and gives its response (data and status word).
     * A SELECT by name (A4, P1 04) first selects the application whose AID holds the given one.
     */
    fun processCommand(apdu: ByteArray): ByteArray {
        val command = TlvRecord(apdu)
        val ins = HexUtils.bytesToHex(command.tagBytes)
        if (ins == "A4" && command.subtype == "04") {
            currentRecord = command.value.takeIf { it.isNotEmpty() }?.let { repository.findRecord(it) }
            selectedFile = currentRecord?.applicationDf
            currentSession = null
        }
        val processor = ApduProcessor(this, command, repository)
        commands.add(processor)
        // In a secure session the MAC covers every command and response after the opening.
        if (recording && ins != "8A" && macBuffer.size() > 0) {
            macBuffer.write(apdu)
            macBuffer.write(processor.response)
        }
        if (resetAfter) reset()
        return processor.response
    }

    /**
     * Opens the session key from the device key of the session's key index, the reader's
     * challenge and the card's answer to Open Secure Session.
     */
    fun initSessionKey(challenge: ByteArray, cardData: ByteArray) {
        sessionKey = hmac(BytesUtil.loadBytes(state, context), challenge + cardData).copyOf(16)
    }

    /** The session MAC: the first 4 bytes are the card's MAC, the next 4 its signature. */
    fun computeMac(): ByteArray = hmac(sessionKey!!, macBuffer.toByteArray()).copyOf(8)

    fun reset() {
        recording = false
        secured = false
        state = 0
        resetAfter = false
        macBuffer = ByteArrayOutputStream()
        sessionKey = null
    }

    private fun hmac(key: ByteArray, data: ByteArray): ByteArray =
        Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(key, "HmacSHA256")) }.doFinal(data)
}
