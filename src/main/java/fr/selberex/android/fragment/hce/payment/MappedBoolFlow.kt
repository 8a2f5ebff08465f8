/*
 * A cold Flow that, on every collect call, maps upstream execution codes to success flags through
 * a new MappedBoolCollector.
 */
package fr.selberex.android.fragment.hce.payment

import fr.selberex.android.repository.hce.HceRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedBoolFlow(private val upstream: Flow<HceRepository.ExecutionCode>) :
    Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(MappedBoolCollector(collector))
    }
}
