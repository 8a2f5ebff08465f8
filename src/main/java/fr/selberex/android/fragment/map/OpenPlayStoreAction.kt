/*
 * A no-argument callback that launches, in the model's viewModelScope, an emit of the app's store
 * listing URL; invoke returns without awaiting it.
 */
package fr.selberex.android.fragment.map

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class OpenPlayStoreAction(private val model: OldMapViewModel) : () -> Unit {
  fun openPlayStore() {
    model.viewModelScope.launch {
      OldMapViewModel.urlCollector(model).emit("https://play.google.com/store/apps/details?id=fr.selberex.android")
    }
  }

  override fun invoke() {
    openPlayStore()
  }
}
