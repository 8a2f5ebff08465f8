/*
 * Enumerates kinds of NFC write, each with an integer code from 0 to 3.
 */
package eu.zensarel.rceandroidlibrary.shared.entities.nfc

enum class NfcWritingTypeEnum(var code: Int) {
    NO_WRITING(0),
    LOADING_CONTRACT_OPERATION(1),
    LOADING_TITLE_OPERATION(2),
    LOADING_CONTRACT_AND_TITLE_OPERATION(3)
}
