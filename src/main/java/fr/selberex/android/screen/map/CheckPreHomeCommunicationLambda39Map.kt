/*
 * Maps a flow of Communication values to a Unit flow: collecting it collects the wrapped flow
 * through a CheckPreHomeCommunicationLambda39MapCollector, which emits one Unit per Communication,
 * so downstream only learns that a value arrived.
 */
package fr.selberex.android.screen.map

import fr.selberex.android.model.Communication
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CheckPreHomeCommunicationLambda39Map(
    private val `$this_unsafeTransform`: Flow<Communication>
) : Flow<Unit> {
    public override suspend fun collect(collector: FlowCollector<Unit>): Unit {
        val `$this$unsafeFlow$iv`: Flow<Communication> = `$this_unsafeTransform`
        val `collector$iv`: CheckPreHomeCommunicationLambda39MapCollector = CheckPreHomeCommunicationLambda39MapCollector(collector)
        `$this$unsafeFlow$iv`.collect(`collector$iv`)
    }
}
