/*
 * The collector side of the failure filter uses the same test as the success collector, negated.
 */
package fr.selberex.android.fragment.signin

import fr.selberex.android.model.RemoteUserAnyReturnedData
import fr.selberex.android.repository.hce.HceRepository
import kotlinx.coroutines.flow.FlowCollector

// Passes on results whose execution code or result is not successful.
public class SignInViewModelBindSuccessFilterNotCollector(
    private val downstream: FlowCollector<RemoteUserAnyReturnedData>
) : FlowCollector<RemoteUserAnyReturnedData> {

    override suspend fun emit(value: RemoteUserAnyReturnedData) {
        val executionCode = HceRepository.ExecutionCode.SUCCESSFUL_OPERATION
        // The whole conjunction is negated, so one mismatched field is enough to pass a result on.
        // Because this is the exact negation of the success test, the two filters split results
        // with no overlap and no gap.
        if (!(value.executionCode == executionCode.value && value.result == executionCode.value)) {
            downstream.emit(value)
        }
    }
}
