/*
 * Each Schedule and Line pair from source is mapped before reaching the downstream collector.
 */
package fr.selberex.android.fragment.garnetia

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GarneTiaMapFlow1(private val source: Flow<Any?>): Flow<Any?>
{
 override suspend fun collect(collector: FlowCollector<Any?>)
 {
  source.collect(GarneTiaMapCollector1(collector))
 }
}
