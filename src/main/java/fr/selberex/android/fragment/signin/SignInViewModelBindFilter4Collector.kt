/*
 * Filters strings by asking the view model for its submitting state at each emission. A value is
 * therefore judged when it arrives, not when collection starts.
 */
package fr.selberex.android.fragment.signin

import kotlinx.coroutines.flow.FlowCollector

// Passes values on only while no submission is running.
public class SignInViewModelBindFilter4Collector(
    private val downstream: FlowCollector<String>,
    private val viewModel: SignInViewModel
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        // This is read again for every value, so values are dropped only while a submission is
        // running.
        val isSubmitting: Boolean = viewModel.isSubmitting()
        if (!isSubmitting) {
            downstream.emit(value)
        }
    }
}
