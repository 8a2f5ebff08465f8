package eu.zensarel.rceandroidlibrary.shared.entities

/**
 * @param code underlying value of each enum
 */
enum class GlobalReturnEnum(var code: Int) {

    /**
     * @property SUCCESS Success by default
     * @property NEED_INTERNET_CONNEXION Client needs internet connection
     * @property INTERNET_CONNEXION_TOO_SLOW Client internet connection too slow
     * @property API_UNKNOWN_ERROR Enpoint unknow error
     * @property GLOBAL_UNKNOWN_ERROR unknow error
     * @property NFC_CARD_IS_INVALIDATED Given token NFC is invalid
     * @property NFC_CARD_IS_FULL Cannot write to the NFC card because it is full
     */
    SUCCESS(code = 0),
    /**
     * Error codes start at 240, leaving the lower range apart from SUCCESS at zero;
     * GLOBAL_UNKNOWN_ERROR at 255 is the default ResponseCode in ErrorResponseType.
     */
    NEED_INTERNET_CONNEXION(code = 240),
    INTERNET_CONNEXION_TOO_SLOW(code = 241),
    API_UNKNOWN_ERROR(code = 242),
    GLOBAL_UNKNOWN_ERROR(code = 255),
    /**
     * NFC codes sit at 300 and above, outside the network and API error range.
     */
    NFC_CARD_IS_INVALIDATED(code = 300),
    NFC_CARD_IS_FULL(code = 301),
}
