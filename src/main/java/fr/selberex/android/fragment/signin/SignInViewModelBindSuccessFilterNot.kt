/*
 * Filters a flow of remote user results, keeping only the failures, the complement of the success
 * filter.
 */
package fr.selberex.android.fragment.signin

import fr.selberex.android.model.RemoteUserAnyReturnedData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class SignInViewModelBindSuccessFilterNot(
    private val upstream: Flow<RemoteUserAnyReturnedData>
) : Flow<RemoteUserAnyReturnedData> {

    override suspend fun collect(collector: FlowCollector<RemoteUserAnyReturnedData>) {
        // Each collect subscribes to the upstream anew, with a failure collector wrapping the
        // caller's collector.
        upstream.collect(SignInViewModelBindSuccessFilterNotCollector(collector))
    }
}
