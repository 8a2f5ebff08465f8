package fr.selberex.android.fragment.signin

import eu.zensarel.sdkticketing.types.functionexecution.ServiceListReturnedData
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Maps each service list result to Unit.
 */
@ExperimentalCoroutinesApi
internal fun signInViewModelBindServiceListUnitMap(
    source: Flow<ServiceListReturnedData>,
): Flow<Unit> =
    source.map {
    }
