package fr.selberex.android.fragment.signin

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest

/**
 * Switches to the user link flow for each upstream signal.
 */
@ExperimentalCoroutinesApi
internal fun signInViewModelBindFlatMapLatest3(
    source: Flow<Unit>,
    model: SignInViewModel,
): Flow<Unit> =
    source.flatMapLatest {
        // The signal carries no data. A new upstream emission cancels any running linkUser
        // collection before resubscribing.
        model.sources.linkUser
    }
