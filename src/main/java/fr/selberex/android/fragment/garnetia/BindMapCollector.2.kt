package fr.selberex.android.fragment.garnetia

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the view model's current lat/lng for every `Unit` trigger received.
 */
class BindMapCollector(
  private val downstream: FlowCollector<Any?>,
  private val viewModel: GarneTiaViewModel,
) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    // Any non-Unit value makes this cast throw ClassCastException, which ends the whole
    // collection.
    val unit = value as Unit
    val latLng = viewModel.latLngSource.latLng()
    downstream.emit(latLng)
  }
}
