/*
 * Passes each value on to the wrapped collector only while the fragment's current navigation
 * destination is garneTiaFragment.
 */
package fr.selberex.android.fragment.garnetia

import androidx.navigation.fragment.findNavController
import fr.selberex.android.R
import kotlinx.coroutines.flow.FlowCollector

class GarneTiaSearchButtonFilterCollector(private val collector: FlowCollector<Any?>, private val fragment: GarneTiaFragment): FlowCollector<Any?>
{
 override suspend fun emit(value: Any?)
 {
  // Checked again for every value, so a value is dropped whenever the destination differs or is
  // null.
  if(fragment.findNavController().currentDestination?.id == R.id.garneTiaFragment)
  {
   collector.emit(value)
  }
 }
}
