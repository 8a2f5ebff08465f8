package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits a single null downstream regardless of which throwable is given.
 */
suspend fun FlowCollector<Any?>.onBindError66(e: Throwable) {
  emit(null)
}
