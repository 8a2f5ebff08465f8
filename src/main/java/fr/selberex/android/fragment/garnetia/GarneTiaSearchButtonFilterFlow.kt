package fr.selberex.android.fragment.garnetia

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards the values of [source] only while the current destination of [fragment] is [fr.selberex.android.R.id.garneTiaFragment].
 */
class GarneTiaSearchButtonFilterFlow(private val source: Flow<Any?>, private val fragment: GarneTiaFragment): Flow<Any?>
{
 /**
  * Each collection wraps the downstream collector anew, so the destination is checked per value,
  * not once at collection start.
  */
 override suspend fun collect(collector: FlowCollector<Any?>)
 {
  source.collect(GarneTiaSearchButtonFilterCollector(collector, fragment))
 }
}
