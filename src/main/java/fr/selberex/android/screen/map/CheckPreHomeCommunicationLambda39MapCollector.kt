/*
 * Replaces each incoming Communication with Unit and emits it downstream, so the number of
 * emissions matches the upstream count.
 */
package fr.selberex.android.screen.map

import fr.selberex.android.model.Communication
import kotlinx.coroutines.flow.FlowCollector

class CheckPreHomeCommunicationLambda39MapCollector(
    private val `$receiver`: FlowCollector<Unit>
) : FlowCollector<Communication> {
    override suspend fun emit(`value`: Communication) {
        val mapped: Unit = Unit
        val `$this$emit$iv`: FlowCollector<Unit> = this.`$receiver`
        // emit suspends until downstream has handled the value.
        `$this$emit$iv`.emit(mapped)
    }
}
