package fr.selberex.android.fragment.signin

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Maps each received code to Unit.
 */
@ExperimentalCoroutinesApi
internal fun signInViewModelBindCodeUnitMap(source: Flow<String>): Flow<Unit> =
    source.map {
    }
