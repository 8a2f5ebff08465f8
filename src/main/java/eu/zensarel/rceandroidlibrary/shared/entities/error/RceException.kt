package eu.zensarel.rceandroidlibrary.shared.entities.error

import eu.zensarel.rceandroidlibrary.shared.entities.support.OperationMediaResult

/**
 * Exception related to android flavor
 * @property [operationMediaResult] Represent external errors coming from showQRCodePopup
 * @property [errorResponseType] Represent internal errors due to [GenericRceException]
 */
class RceException(
    var errorResponseType: ErrorResponseType? = null,
    var operationMediaResult: OperationMediaResult? = null
) : Exception()
