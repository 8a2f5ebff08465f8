/*
 * Base fragment that connects TicketsFragment to Hilt. On first attach it wraps the host context,
 * lazily obtains a component from a component manager, and injects the subclass through
 * TicketsFragment_GeneratedInjector. Layout inflation goes through a context wrapped the same way.
 * Default view model creation prefers Hilt's fragment factory and falls back to the platform
 * default when that returns null.
 */
package fr.selberex.android.fragment.hce.tickets;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_TicketsFragment extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * Stays null until attach. Its non-null value both ends further injection attempts and serves
     * as the result of getContext.
     */
    private ContextWrapper componentContext;

    /**
     * Volatile so a thread skipping the lock still reads a completely built manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    Hilt_TicketsFragment() {}

    @Override
    public Context getContext() {
        return componentContext;
    }

    Hilt_TicketsFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void injectIfNeeded() {
        if (componentContext == null) {
            // Assigned before inject so that a later onAttach overload sees injection as already
            // done and does not repeat it.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
            inject();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws when the stored wrapper belongs to another activity, which would mean the
        // fragment outlived its first host. A null wrapper passes on first attach.
        Preconditions.checkState(
                componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    protected final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    // Second null check inside the lock ensures racing threads share a single
                    // manager.
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager. This method can be overridden by the implementing class if a
     * different component manager is desired.
     *
     * <p>The object returned by this method should always be a new object.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(/* fragment= */ this);
    }

    protected void inject() {
        ((TicketsFragment_GeneratedInjector) generatedComponent())
                .inject(UnsafeCasts.<TicketsFragment>unsafeCast(this));
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater
                .from(FragmentComponentManager.createContextWrapper(inflater, /* fragment= */ this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = DefaultViewModelFactories.getFragmentFactory(this);
        if (defaultFactory != null) {
            return defaultFactory;
        }
        return super.getDefaultViewModelProviderFactory();
    }
}
