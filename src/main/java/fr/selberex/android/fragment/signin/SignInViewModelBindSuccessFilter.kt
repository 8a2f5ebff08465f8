/*
 * Filters a flow of remote user results, keeping only the results that the success collector
 * accepts.
 */
package fr.selberex.android.fragment.signin

import fr.selberex.android.model.RemoteUserAnyReturnedData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class SignInViewModelBindSuccessFilter(
    private val upstream: Flow<RemoteUserAnyReturnedData>
) : Flow<RemoteUserAnyReturnedData> {

    override suspend fun collect(collector: FlowCollector<RemoteUserAnyReturnedData>) {
        // Each collect subscribes to the upstream anew, with a success collector wrapping the
        // caller's collector.
        upstream.collect(SignInViewModelBindSuccessFilterCollector(collector))
    }
}
