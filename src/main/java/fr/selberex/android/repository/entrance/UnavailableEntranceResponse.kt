/*
 * Sealed unavailable-entrance result: Success holds one EntranceKO, Error any Throwable, and
 * Loading an optional address that defaults to null.
 */
package fr.selberex.android.repository.entrance

import fr.selberex.android.model.EntranceKO

sealed class UnavailableEntranceResponse {
    data class Success(val entrancesKO: EntranceKO) : UnavailableEntranceResponse()
    data class Error(val exception: Throwable) : UnavailableEntranceResponse()
    data class Loading(val address: String? = null) : UnavailableEntranceResponse()
}
