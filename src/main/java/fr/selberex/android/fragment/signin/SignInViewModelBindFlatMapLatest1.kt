package fr.selberex.android.fragment.signin

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

public class SignInViewModelBindFlatMapLatest1(private val viewModel: SignInViewModel) {

    // Emits everything the repository's flow produces for the given code.
    public suspend fun invoke(collector: FlowCollector<Any?>, code: String) {
        val flow = viewModel.repository.getToken(code)
        // Suspends until the repository flow completes; values are emitted in order and an
        // upstream error propagates to the caller.
        collector.emitAll(flow)
    }
}
