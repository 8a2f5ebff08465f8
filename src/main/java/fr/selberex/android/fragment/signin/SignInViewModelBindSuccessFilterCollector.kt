/*
 * The collector side of the success filter compares both fields of each result with one reference
 * code.
 */
package fr.selberex.android.fragment.signin

import fr.selberex.android.model.RemoteUserAnyReturnedData
import fr.selberex.android.repository.hce.HceRepository
import kotlinx.coroutines.flow.FlowCollector

// Passes on results whose execution code and result are both successful.
public class SignInViewModelBindSuccessFilterCollector(
    private val downstream: FlowCollector<RemoteUserAnyReturnedData>
) : FlowCollector<RemoteUserAnyReturnedData> {

    override suspend fun emit(value: RemoteUserAnyReturnedData) {
        // The value of SUCCESSFUL_OPERATION is the single reference that both executionCode and
        // result must equal.
        val executionCode = HceRepository.ExecutionCode.SUCCESSFUL_OPERATION
        // Both checks must hold, so a result is dropped if its executionCode matches but its
        // result differs, or the reverse.
        if (value.executionCode == executionCode.value && value.result == executionCode.value) {
            downstream.emit(value)
        }
    }
}
