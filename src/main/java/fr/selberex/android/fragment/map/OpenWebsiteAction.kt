/*
 * A no-argument callback whose invoke launches, in the model's viewModelScope, an emit of the
 * website URL and returns at once.
 */
package fr.selberex.android.fragment.map

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class OpenWebsiteAction(private val model: OldMapViewModel) : () -> Unit {
  fun openWebsite() {
    model.viewModelScope.launch {
      OldMapViewModel.urlCollector(model).emit("https://www.transit.example")
    }
  }

  override fun invoke() {
    openWebsite()
  }
}
