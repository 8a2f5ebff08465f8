package fr.selberex.android.fragment.signin

import kotlinx.coroutines.flow.FlowCollector

internal class SignInViewModelBindCodeMapNotNullCollector<T>(
    private val collector: FlowCollector<T>,
) : FlowCollector<Map<*, *>> {
    override suspend fun emit(value: Map<*, *>) {
        // Only forwards maps that carry a "code" entry
        value["code"]?.let {

            // A null "code" value is skipped just like an absent key, so downstream never receives
            // null.
            collector.emit(it as T)
        }
    }
}
