package eu.zensarel.apdu3

/**
 * Status words (ISO 7816-4 / Calypso) and the tags and lengths of the emulated card's answers.
 * Each status is its own array: the processor compares them by identity.
 */
object StatusWord {
    @JvmField val SUCCESS = sw(0x90, 0x00)
    @JvmField val OK = sw(0x90, 0x00)
    @JvmField val SUCCESS_ALT = sw(0x62, 0x83)
    @JvmField val END_OF_FILE = sw(0x62, 0x82)
    @JvmField val AUTH_FAILED = sw(0x63, 0x00)
    @JvmField val LIMIT_EXCEEDED = sw(0x64, 0x00)
    @JvmField val WRONG_LENGTH = sw(0x67, 0x00)
    @JvmField val WRONG_FILE_LENGTH = sw(0x67, 0x00)
    @JvmField val COMMAND_NOT_ALLOWED = sw(0x69, 0x81)
    @JvmField val SECURITY_NOT_SATISFIED = sw(0x69, 0x82)
    @JvmField val OPERATION_NOT_ALLOWED = sw(0x69, 0x85)
    @JvmField val SECURED = sw(0x69, 0x85)
    @JvmField val NOT_SECURED = sw(0x69, 0x85)
    @JvmField val NO_FILE_SELECTED = sw(0x69, 0x86)
    @JvmField val SECURITY_FAILED = sw(0x69, 0x88)
    @JvmField val INVALID_DATA = sw(0x6A, 0x80)
    @JvmField val RECORD_NOT_FOUND = sw(0x6A, 0x83)
    @JvmField val NO_RECORD = sw(0x6A, 0x83)
    @JvmField val EMPTY_RECORD = sw(0x6A, 0x83)
    @JvmField val NO_DATA = sw(0x6A, 0x88)
    @JvmField val WRONG_P1P2 = sw(0x6B, 0x00)
    @JvmField val INS_NOT_SUPPORTED = sw(0x6D, 0x00)
    @JvmField val CLA_NOT_SUPPORTED = sw(0x6E, 0x00)
    @JvmField val UNKNOWN_ERROR = sw(0x6F, 0x00)

    /** Open Secure Session answers: the key index/version prefixes and the empty one. */
    @JvmField val RECORD_PREFIX_1 = sw(0x01, 0x01)
    @JvmField val RECORD_PREFIX_2 = sw(0x02, 0x02)
    @JvmField val NO_PREFIX = ByteArray(0)

    /** EF types read by record: linear, cyclic, simulated counter and counters files. */
    @JvmField val RECORD_FILE_TYPES = arrayOf("02", "04", "08", "09")

    const val BASE_LENGTH = 8
    const val WRITE_LENGTH = 9
    const val ALT_LENGTH = 10

    /** Tags of the FCI / certificate answers. */
    @JvmField val TAG_SEQUENCE = sw(0x6F)
    @JvmField val TAG_ID = sw(0x84)
    @JvmField val TAG_HASH = sw(0xA5)
    @JvmField val TAG_CHAIN = sw(0xBF, 0x0C)
    @JvmField val TAG_CERT = sw(0xC7)
    @JvmField val TAG_HEADER = sw(0x53)
    @JvmField val AID_TAG = sw(0x4F)
    @JvmField val RESPONSE_TAG_C0 = sw(0xC0)
    @JvmField val RESPONSE_TAG_D0 = sw(0xD0)

    private fun sw(vararg bytes: Int) = ByteArray(bytes.size) { bytes[it].toByte() }
}
