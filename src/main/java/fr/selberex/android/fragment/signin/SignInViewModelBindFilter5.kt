/*
 * Wraps a token response flow so that collecting it keeps only successful responses, and only
 * while the view model's repository reports that it is enabled.
 */
package fr.selberex.android.fragment.signin

import fr.selberex.android.repository.codechallenge.TokenResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class SignInViewModelBindFilter5(
    private val upstream: Flow<TokenResponse>,
    private val viewModel: SignInViewModel
) : Flow<TokenResponse> {

    override suspend fun collect(collector: FlowCollector<TokenResponse>) {
        // Each collect call builds its own collector around the caller's collector.
        upstream.collect(SignInViewModelBindFilter5Collector(collector, viewModel))
    }
}
