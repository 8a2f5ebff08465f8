/*
 * Turns every upstream error into one ClubeoState.Failure for the downstream collector.
 */
package fr.selberex.android.screen.account.account

import fr.selberex.android.model.pieuvre.PieuvreError
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps every [PieuvreError] to [ClubeoState.Failure].
 */
class BindClubeoFailureMapCollector(
  private val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    // The cast fails on null or any non-PieuvreError value.
    val it = value as PieuvreError
    downstream.emit(ClubeoState.Failure)
  }
}
