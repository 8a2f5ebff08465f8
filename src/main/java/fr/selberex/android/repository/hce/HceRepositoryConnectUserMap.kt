/*
 * Wraps each flow element in a RemoteUserResult; any element that is not
 * RemoteUserConnectionReturnedData makes the cast throw ClassCastException.
 */
package fr.selberex.android.repository.hce

import app.common.RemoteUserResult
import eu.zensarel.sdkticketing.types.functionexecution.RemoteUserConnectionReturnedData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal fun Flow<Any>.toRemoteUserResults(): Flow<RemoteUserResult> = map {
    RemoteUserResult(it as RemoteUserConnectionReturnedData)
}
