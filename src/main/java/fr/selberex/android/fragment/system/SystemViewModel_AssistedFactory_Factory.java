/*
 * Dagger factory that keeps providers for the system, HCE, resources and KeyCloack repository
 * interfaces and builds a new SystemViewModel_AssistedFactory from them on every get. It forwards
 * the Provider objects without resolving them, so creating the assisted factory obtains no
 * repository.
 */
package fr.selberex.android.fragment.system;

import fr.selberex.android.repository.codechallenge.KeyCloackRepositoryInterface;
import fr.selberex.android.repository.hce.HceRepositoryInterface;
import fr.selberex.android.repository.resources.ResourcesRepositoryInterface;
import fr.selberex.android.repository.system.SystemRepositoryInterface;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SystemViewModel_AssistedFactory_Factory implements Factory<SystemViewModel_AssistedFactory> {
    private Provider<SystemRepositoryInterface> systemRepositoryProvider;

    private Provider<HceRepositoryInterface> hceRepositoryProvider;

    private Provider<ResourcesRepositoryInterface> resourcesRepositoryProvider;

    private Provider<KeyCloackRepositoryInterface> keyCloakRepositoryProvider;

    /**
     * Stores the providers without null checks; only this constructor writes the fields.
     */
    public SystemViewModel_AssistedFactory_Factory(
            Provider<SystemRepositoryInterface> systemRepositoryProvider,
            Provider<HceRepositoryInterface> hceRepositoryProvider,
            Provider<ResourcesRepositoryInterface> resourcesRepositoryProvider,
            Provider<KeyCloackRepositoryInterface> keyCloakRepositoryProvider) {
        this.systemRepositoryProvider = systemRepositoryProvider;
        this.hceRepositoryProvider = hceRepositoryProvider;
        this.resourcesRepositoryProvider = resourcesRepositoryProvider;
        this.keyCloakRepositoryProvider = keyCloakRepositoryProvider;
    }

    @Override
    public SystemViewModel_AssistedFactory get() {
        // Each call creates a fresh assisted factory, and all of them share the same four
        // providers.
        return newInstance(systemRepositoryProvider, hceRepositoryProvider, resourcesRepositoryProvider, keyCloakRepositoryProvider);
    }

    /**
     * Static construction path that passes the providers through unchanged, in the order system,
     * HCE, resources, KeyCloack.
     */
    public static SystemViewModel_AssistedFactory newInstance(
            Provider<SystemRepositoryInterface> systemRepositoryProvider,
            Provider<HceRepositoryInterface> hceRepositoryProvider,
            Provider<ResourcesRepositoryInterface> resourcesRepositoryProvider,
            Provider<KeyCloackRepositoryInterface> keyCloakRepositoryProvider) {
        return new SystemViewModel_AssistedFactory(systemRepositoryProvider, hceRepositoryProvider, resourcesRepositoryProvider, keyCloakRepositoryProvider);
    }
}
