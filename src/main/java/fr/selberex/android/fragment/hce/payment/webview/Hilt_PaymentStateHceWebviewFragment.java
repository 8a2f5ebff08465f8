/*
 * Base fragment that wires PaymentStateHceWebviewFragment into Hilt injection. On the first attach
 * it wraps the host context and builds the fragment's component lazily through a component
 * manager. It then injects the subclass by casting that component to
 * PaymentStateHceWebviewFragment_GeneratedInjector. The wrapped context is also used for layout
 * inflation, and view models use Hilt's fragment factory when one is returned. Injection runs once
 * per instance because it is keyed on componentContext still being null.
 */
package fr.selberex.android.fragment.hce.payment.webview;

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

public abstract class Hilt_PaymentStateHceWebviewFragment extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * Null until the first attach. Once set, it marks injection as done and is what getContext
     * returns, so getContext yields null before attach.
     */
    private ContextWrapper componentContext;

    /**
     * Volatile so that the unlocked first check in getComponentManager sees a fully published
     * manager written by another thread.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    Hilt_PaymentStateHceWebviewFragment() {}

    @Override
    public Context getContext() {
        return componentContext;
    }

    Hilt_PaymentStateHceWebviewFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void injectIfNeeded() {
        if (componentContext == null) {
            // The wrapper is stored before inject runs, so a second attach callback finds it
            // non-null and skips a repeat injection.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
            inject();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails if the fragment is reattached to a different activity than the one the stored
        // wrapper was built from. The first attach always passes because the wrapper is still
        // null.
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
                    // Double-checked locking: at most one manager is created even if several
                    // threads reach this point together.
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
        ((PaymentStateHceWebviewFragment_GeneratedInjector) generatedComponent())
                .inject(UnsafeCasts.<PaymentStateHceWebviewFragment>unsafeCast(this));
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
