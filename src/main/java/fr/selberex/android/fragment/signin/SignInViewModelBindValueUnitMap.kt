package fr.selberex.android.fragment.signin

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Maps each upstream value to Unit.
 */
@ExperimentalCoroutinesApi
internal fun signInViewModelBindValueUnitMap(source: Flow<Any?>): Flow<Unit> =
    source.map {
    }
