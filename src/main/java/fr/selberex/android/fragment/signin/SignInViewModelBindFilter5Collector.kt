package fr.selberex.android.fragment.signin

import fr.selberex.android.repository.codechallenge.TokenResponse
import kotlinx.coroutines.flow.FlowCollector

// Passes on successful token responses only while the repository allows it.
public class SignInViewModelBindFilter5Collector(
    private val downstream: FlowCollector<TokenResponse>,
    private val viewModel: SignInViewModel
) : FlowCollector<TokenResponse> {

    override suspend fun emit(value: TokenResponse) {
        // Both checks run per value; a success that arrives while the repository is disabled is
        // dropped, not delayed.
        if (value is TokenResponse.Success && viewModel.repository.isEnabled()) {
            downstream.emit(value)
        }
    }
}
