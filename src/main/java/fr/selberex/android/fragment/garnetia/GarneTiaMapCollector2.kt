/*
 * Ignores each incoming value's content, so only the number and timing of emissions carry through.
 */
package fr.selberex.android.fragment.garnetia

import fr.selberex.android.screen.search.SearchType
import kotlinx.coroutines.flow.FlowCollector

class GarneTiaMapCollector2(private val collector: FlowCollector<Any?>): FlowCollector<Any?>
{
 override suspend fun emit(value: Any?)
 {
  // Each emission becomes the same StopArea mapping.
  collector.emit(GarneTiaMapper.mapper.fromSearchType(SearchType.StopArea))
 }
}
