/*
 * Checks the fragment's context on every emit and drops values while hasBlockingState reports
 * true.
 */
package fr.selberex.android.fragment.garnetia

import fr.selberex.android.extension.hasBlockingState
import kotlinx.coroutines.flow.FlowCollector

class GarneTiaFilterNotCollector(private val collector: FlowCollector<Any?>, private val fragment: GarneTiaFragment): FlowCollector<Any?>
{
 override suspend fun emit(value: Any?)
 {
  // requireContext throws if the fragment is not attached.
  if(fragment.requireContext().hasBlockingState().not())
  {
   collector.emit(value)
  }
 }
}
