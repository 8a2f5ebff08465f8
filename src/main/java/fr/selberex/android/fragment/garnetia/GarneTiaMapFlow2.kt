/*
 * Every source value becomes the StopArea mapping, and source is collected anew on each call.
 */
package fr.selberex.android.fragment.garnetia

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GarneTiaMapFlow2(private val source: Flow<Any?>): Flow<Any?>
{
 override suspend fun collect(collector: FlowCollector<Any?>)
 {
  source.collect(GarneTiaMapCollector2(collector))
 }
}
