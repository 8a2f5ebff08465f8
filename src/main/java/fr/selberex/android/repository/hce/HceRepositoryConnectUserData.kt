/*
 * Keeps only successful API results from a flow and emits their data, dropping failures and null
 * payloads.
 */
package fr.selberex.android.repository.hce

import fr.selberex.common.model.ApiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.mapNotNull

internal fun Flow<ApiResult<*>>.successfulData(): Flow<Any> = filter { it is ApiResult.Success<*> }
    .mapNotNull { it as? ApiResult.Success<*> }
    .mapNotNull { it.data }
