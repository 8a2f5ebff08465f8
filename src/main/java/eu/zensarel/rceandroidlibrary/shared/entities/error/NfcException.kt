package eu.zensarel.rceandroidlibrary.shared.entities.error

import eu.zensarel.rceandroidlibrary.shared.entities.nfc.NfcStatusCode
import eu.zensarel.rceandroidlibrary.shared.entities.nfc.NfcWritingTypeEnum

/**
 * Exception related to Nfc statuses
 * @property [nfcStatusCode] Represent external errors coming from nfcClient
 * @property [nfcWritingTypeEnum] Represent internal errors due to [GenericRceException]
 */
class NfcException(
    var nfcWritingTypeEnum: NfcWritingTypeEnum? = null,
    var nfcStatusCode: NfcStatusCode? = null
) : Exception()
