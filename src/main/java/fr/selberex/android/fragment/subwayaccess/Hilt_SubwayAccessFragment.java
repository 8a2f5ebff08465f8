/*
 * Lets Hilt inject the subway access fragment: on attach it wraps the host context once and
 * injects through a lazily built FragmentComponentManager. The manager is created under
 * double-checked locking and backs generatedComponent, which injectFragment casts to the
 * fragment's injector. getContext and onGetLayoutInflater hand out context wrappers tied to this
 * fragment, and the default ViewModel factory comes from Hilt when Hilt supplies one. Injection
 * runs from onAttach, so the wrapped context is null before the first attach.
 */
package fr.selberex.android.fragment.subwayaccess;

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

public abstract class Hilt_SubwayAccessFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that a thread reading it outside the lock sees a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    private ContextWrapper componentContext;

    protected final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // This second check, made under the lock, stops two threads that both saw null
                // from creating two managers.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    // Wraps the context and injects the fragment only on the first attach.
    private void inject() {
        if (componentContext == null) {
            // Uses super.getContext() because the overridden getContext would return this field,
            // which is still null here.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injectFragment();
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // A second attach must reach the same activity as the stored wrapper; otherwise checkState
        // throws IllegalStateException.
        Preconditions.checkState(contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");

        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If both onAttach overloads run for one attach, the null check in inject keeps injection
        // to a single call.
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Wrapping the inflater's context makes views inflated through it see this fragment's
        // component context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    public Context getContext() {
        // Returns null before the first attach, and also after detach, because the platform
        // context is null while the fragment is detached.
        if (super.getContext() == null) {
            return null;
        }
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = DefaultViewModelFactories.getFragmentFactory(this);
        // Falls back to the platform factory when Hilt returns null.
        return defaultFactory != null ? defaultFactory : super.getDefaultViewModelProviderFactory();
    }

    protected void injectFragment() {
        ((SubwayAccessFragment_GeneratedInjector) generatedComponent())
                .injectSubwayAccessFragment(UnsafeCasts.unsafeCast(this));
    }

    Hilt_SubwayAccessFragment() {
    }

    Hilt_SubwayAccessFragment(int layoutId) {
        super(layoutId);
    }
}
