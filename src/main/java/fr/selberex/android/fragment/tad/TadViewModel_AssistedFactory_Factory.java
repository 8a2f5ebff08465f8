/*
 * Dagger factory that builds a new TadViewModel_AssistedFactory on each get and passes along the
 * single TadAuthRepositoryInterface provider without resolving it.
 */
package fr.selberex.android.fragment.tad;

import fr.selberex.android.repository.tad.TadAuthRepositoryInterface;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TadViewModel_AssistedFactory_Factory implements Factory<TadViewModel_AssistedFactory> {
    private Provider<TadAuthRepositoryInterface> tadAuthRepositoryProvider;

    public TadViewModel_AssistedFactory_Factory(
            Provider<TadAuthRepositoryInterface> tadAuthRepositoryProvider) {
        this.tadAuthRepositoryProvider = tadAuthRepositoryProvider;
    }

    @Override
    public TadViewModel_AssistedFactory get() {
        // Nothing is cached, so every call yields a distinct assisted factory over the same
        // provider.
        return newInstance(tadAuthRepositoryProvider);
    }

    public static TadViewModel_AssistedFactory newInstance(
            Provider<TadAuthRepositoryInterface> tadAuthRepositoryProvider) {
        return new TadViewModel_AssistedFactory(tadAuthRepositoryProvider);
    }
}
