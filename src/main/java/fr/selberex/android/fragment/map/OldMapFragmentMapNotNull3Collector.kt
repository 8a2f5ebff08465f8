/*
 * Emits the login flag of every upstream bundle, false when the key is absent; unlike its siblings
 * it never filters.
 */
package fr.selberex.android.fragment.map

import android.os.Bundle
import kotlinx.coroutines.flow.FlowCollector

class OldMapFragmentMapNotNull3Collector(private val downstream: FlowCollector<Any?>):
    FlowCollector<Any?> {
  public override suspend fun emit(value: Any?) {
    val it: Boolean = (value as Bundle).getBoolean("shouldOpenLogin")
    downstream.emit(it)
  }
}
