/*
 * Makes SystemViewModel instances when the view-model framework requests one. The constructor only
 * stores four providers. Each create call asks every provider for an instance and passes the
 * system, Hce, resources and KeyCloack repositories, in that order, to the SystemViewModel
 * constructor. No repository is fetched until a view model is built.
 */
package fr.selberex.android.fragment.system;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import fr.selberex.android.repository.codechallenge.KeyCloackRepositoryInterface;
import fr.selberex.android.repository.hce.HceRepositoryInterface;
import fr.selberex.android.repository.resources.ResourcesRepositoryInterface;
import fr.selberex.android.repository.system.SystemRepositoryInterface;

import javax.inject.Provider;

public final class SystemViewModel_AssistedFactory implements ViewModelAssistedFactory<SystemViewModel> {
    private final Provider<SystemRepositoryInterface> systemRepositoryProvider;

    private final Provider<HceRepositoryInterface> hceRepositoryProvider;

    private final Provider<ResourcesRepositoryInterface> resourcesRepositoryProvider;

    private final Provider<KeyCloackRepositoryInterface> keyCloakRepositoryProvider;

    SystemViewModel_AssistedFactory(Provider<SystemRepositoryInterface> systemRepositoryProvider,
                                    Provider<HceRepositoryInterface> hceRepositoryProvider,
                                    Provider<ResourcesRepositoryInterface> resourcesRepositoryProvider,
                                    Provider<KeyCloackRepositoryInterface> keyCloakRepositoryProvider) {
        this.systemRepositoryProvider = systemRepositoryProvider;
        this.hceRepositoryProvider = hceRepositoryProvider;
        this.resourcesRepositoryProvider = resourcesRepositoryProvider;
        this.keyCloakRepositoryProvider = keyCloakRepositoryProvider;
    }

    /**
     * The SavedStateHandle argument is ignored. Every call fetches from the providers again, so
     * whether two view models share repository objects depends on how each provider is scoped.
     */
    @Override
    public SystemViewModel create(SavedStateHandle savedStateHandle) {
        return new SystemViewModel(systemRepositoryProvider.get(), hceRepositoryProvider.get(), resourcesRepositoryProvider.get(), keyCloakRepositoryProvider.get());
    }
}
