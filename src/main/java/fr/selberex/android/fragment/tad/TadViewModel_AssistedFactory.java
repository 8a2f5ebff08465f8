/*
 * Makes TadViewModel instances for the view-model framework. The stored provider is asked for a
 * TadAuthRepositoryInterface on each create call rather than at construction, and the
 * SavedStateHandle argument is ignored.
 */
package fr.selberex.android.fragment.tad;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import fr.selberex.android.repository.tad.TadAuthRepositoryInterface;

import javax.inject.Provider;

public final class TadViewModel_AssistedFactory implements ViewModelAssistedFactory<TadViewModel> {
    private final Provider<TadAuthRepositoryInterface> tadAuthRepositoryProvider;

    TadViewModel_AssistedFactory(
            Provider<TadAuthRepositoryInterface> tadAuthRepositoryProvider) {
        this.tadAuthRepositoryProvider = tadAuthRepositoryProvider;
    }

    @Override
    public TadViewModel create(SavedStateHandle savedStateHandle) {
        return new TadViewModel(tadAuthRepositoryProvider.get());
    }
}
