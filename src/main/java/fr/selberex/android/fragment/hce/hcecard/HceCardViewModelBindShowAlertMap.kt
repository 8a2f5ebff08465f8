package fr.selberex.android.fragment.hce.hcecard

import fr.selberex.android.repository.hce.HceRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns every execution code, whatever its value, into true, so success and failure codes look
 * alike downstream.
 */
class HceCardViewModelBindShowAlertMap(private val upstream: Flow<HceRepository.ExecutionCode>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect {
            collector.emit(true)
        }
    }
}
