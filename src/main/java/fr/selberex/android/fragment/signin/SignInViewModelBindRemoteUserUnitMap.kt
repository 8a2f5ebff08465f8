package fr.selberex.android.fragment.signin

import fr.selberex.android.model.RemoteUserAnyReturnedData
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Maps each returned user to Unit.
 */
@ExperimentalCoroutinesApi
internal fun signInViewModelBindRemoteUserUnitMap(
    source: Flow<RemoteUserAnyReturnedData>,
): Flow<Unit> =
    source.map {
    }
