package fr.selberex.android.fragment.signin

import fr.selberex.android.repository.codechallenge.TokenResponse
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest

/**
 * Switches to the installed card state for each token response.
 */
@ExperimentalCoroutinesApi
internal fun signInViewModelBindFlatMapLatest2(
    source: Flow<TokenResponse>,
    model: SignInViewModel,
): Flow<Boolean> =
    source.flatMapLatest {
        // The token value is ignored. Each new response cancels the previous hasInstalledCard
        // collection and restarts it from the start.
        model.sources.hasInstalledCard
    }
