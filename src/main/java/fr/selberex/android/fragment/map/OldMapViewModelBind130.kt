package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits a single null downstream, whatever throwable is passed in.
 */
suspend fun FlowCollector<Any?>.onBindError130(e: Throwable) {
  emit(null)
}
