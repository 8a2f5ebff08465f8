/*
 * Creates WelcomeViewModel instances for Hilt. The view model takes no dependencies, so the
 * factory holds no state.
 */
package fr.selberex.android.fragment.hce.welcome;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WelcomeViewModel_AssistedFactory implements ViewModelAssistedFactory<WelcomeViewModel> {
  WelcomeViewModel_AssistedFactory() {
  }

  @Override
  public WelcomeViewModel create(SavedStateHandle savedStateHandle) {
    // A new instance on each call; the saved state handle is ignored.
    return new WelcomeViewModel();
  }
}
