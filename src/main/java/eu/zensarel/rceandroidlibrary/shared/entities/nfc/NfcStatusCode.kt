package eu.zensarel.rceandroidlibrary.shared.entities.nfc

/**
 * Each code is a fixed numeric status reported to callers; codes start at 1, so changing one
 * breaks anything that compares against it.
 */
enum class NfcStatusCode(var code: Int) {

    /**
     * NFC adapter is active and is seeking for a NFC tag.
     */
    SEARCHING_FOR_CARD(1),

    /**
     * NFC adapter is active and is successfully connected to a NFC tag.
     */
    CONNECTED_TO_CARD(2),

    /**
     * Status code indicating that NFC adapter is not activated.
     */
    NFC_NOT_ACTIVATED(3),

    /**
     * Status code indicating that NFC adapter is incompatible with card.
     */
    NFC_INCOMPATIBLE_CARD(4),

    /**
     * Status code indicating that NFC adapter started a writing process in the card.
     */
    WRITING_TO_CARD(5)
}
