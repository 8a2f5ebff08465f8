/*
 * Wraps each upstream string in ClubeoState.Name, one state per value.
 */
package fr.selberex.android.screen.account.account

import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps every emitted string in [ClubeoState.Name].
 */
class BindClubeoNameMapCollector(
  private val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    // The cast fails on null or non-String values.
    val name = value as String
    downstream.emit(ClubeoState.Name(name))
  }
}
