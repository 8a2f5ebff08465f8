/*
 * Base Fragment that wires Hilt injection into the fragment lifecycle. Either onAttach overload
 * wraps the host context through f_2.b, then injects once by casting the component from d() to
 * SearchFragmentInjector and passing this fragment. The component manager is built lazily under a
 * lock and shared by d() and inject(). The context wrapper is shared by getContext(),
 * onGetLayoutInflater and both onAttach paths.
 */
package fr.selberex.android.screen.search;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import wc.f_2;
import yc.b_2;
import yc.c_2;
import yc.d_2;
import vc.a_2;

public abstract class Hilt_SearchFragment extends Fragment implements b_2 {
    /**
     * Volatile so that the unlocked null check in getComponentManager sees a fully published
     * manager.
     */
    private volatile f_2 componentManager = null;

    private final Object componentLock = new Object();

    private ContextWrapper contextWrapper;

    private boolean hasCustomContext;

    private boolean injected = false;

    Hilt_SearchFragment() {}

    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = f_2.b(super.getContext(), this);
            hasCustomContext = sc.a_2.a(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = contextWrapper;
        // The check passes when no wrapper exists yet, or when f_2.e of the existing wrapper is
        // this same activity.
        c_2.c(
                wrappedContext == null || f_2.e(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        ensureContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override
    public Context getContext() {
        // Returns null only when the fragment has no context and hasCustomContext is false;
        // otherwise it builds the wrapper if needed and returns it.
        if (super.getContext() == null && !hasCustomContext) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(f_2.c(inflater, this));
    }

    public final f_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates a new component manager to be stored in this fragment.
     */
    protected f_2 createComponentManager() {
        return new f_2(this);
    }

    /**
     * Returns the generated component used by this Fragment to inject itself.
     */
    @Override
    public final Object d() {
        return getComponentManager().d();
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before injecting, so any later call, including one from the other
            // onAttach, does nothing.
            injected = true;
            ((SearchFragmentInjector) d()).injectFragment(((SearchFragment) d_2.a(this)));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return a_2.b(this, super.getDefaultViewModelProviderFactory());
    }
}
