package fr.selberex.android.fragment.garnetia

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Drops the values of [source] while the context of [fragment] is in the blocking state.
 */
class GarneTiaFilterNotFlow(private val source: Flow<Any?>, private val fragment: GarneTiaFragment): Flow<Any?>
{
 /**
  * The blocking state is checked for each value as it arrives, so filtering follows the state
  * live.
  */
 override suspend fun collect(collector: FlowCollector<Any?>)
 {
  source.collect(GarneTiaFilterNotCollector(collector, fragment))
 }
}
