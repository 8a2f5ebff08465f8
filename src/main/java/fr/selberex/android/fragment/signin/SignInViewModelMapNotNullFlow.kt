/*
 * Passes on each non-null value of a nullable string flow, in order, to its collector, and
 * silently skips every null.
 */
package fr.selberex.android.fragment.signin

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SignInViewModelMapNotNullFlow(
    private val source: Flow<String?>
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect { value ->
            if (value != null) collector.emit(value)
        }
    }
}
