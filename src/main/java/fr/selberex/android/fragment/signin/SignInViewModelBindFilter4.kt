/*
 * Wraps a string flow so that collecting it passes each upstream value through a collector that
 * drops values while the view model is submitting.
 */
package fr.selberex.android.fragment.signin

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class SignInViewModelBindFilter4(
    private val upstream: Flow<String>,
    private val viewModel: SignInViewModel
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(SignInViewModelBindFilter4Collector(collector, viewModel))
    }
}
