/*
 * Carries the result of an auth token check, with an optional error attached.
 */
package eu.zensarel.rceandroidlibrary.functions.token.entities

import eu.zensarel.rceandroidlibrary.shared.entities.error.ErrorResponseType

class CheckAuthTokenResponse(
    val isAuthTokenValid: Boolean,
    var errorResponseType: ErrorResponseType? = null
)
