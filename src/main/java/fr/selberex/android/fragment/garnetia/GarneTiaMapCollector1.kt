/*
 * Turns each incoming value into the mapper's result before passing it downstream.
 */
package fr.selberex.android.fragment.garnetia

import fr.selberex.android.model.Line
import fr.selberex.common.model.Schedule
import kotlinx.coroutines.flow.FlowCollector

class GarneTiaMapCollector1(private val collector: FlowCollector<Any?>): FlowCollector<Any?>
{
 override suspend fun emit(value: Any?)
 {
  // The value must be a Pair holding a Schedule then a Line, or these casts throw.
  val pair = value as Pair<*, *>
  collector.emit(GarneTiaMapper.mapper.fromScheduleAndLine(pair.first as Schedule, pair.second as Line))
 }
}
