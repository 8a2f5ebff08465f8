package fr.selberex.android.fragment.hce.hcecard

import fr.selberex.android.repository.hce.HceRepository
import kotlinx.coroutines.flow.FlowCollector

internal class BindGenericErrorFilterCollector(
    private val collector: FlowCollector<Int>
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // Matching is by the enum's integer value, so any other code, including 0, is dropped.
        if (value == HceRepository.ExecutionCode.GENERIC_ERROR.value) {
            collector.emit(value)
        }
    }
}
