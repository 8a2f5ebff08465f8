package fr.selberex.android.fragment.signin

import eu.zensarel.sdkticketing.types.functionexecution.TariffListReturnedData
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Maps each tariff list result to Unit.
 */
@ExperimentalCoroutinesApi
internal fun signInViewModelBindTariffListUnitMap(
    source: Flow<TariffListReturnedData>,
): Flow<Unit> =
    source.map {
    }
