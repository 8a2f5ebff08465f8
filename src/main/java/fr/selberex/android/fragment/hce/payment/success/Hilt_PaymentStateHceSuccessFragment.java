/*
 * Gives PaymentStateHceSuccessFragment dependency injection. On the first attach it wraps the host
 * context and then injects the fragment through the lazily built component, cast to
 * PaymentStateHceSuccessFragment_GeneratedInjector. That same wrapper is what getContext returns
 * and what the layout inflater is built on.
 */
package fr.selberex.android.fragment.hce.payment.success;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import ea.FragmentFactories;

import ha.GeneratedComponentManager;
import ha.Preconditions;
import ha.UnsafeCasts;

import fa.FragmentComponentManager;

public abstract class Hilt_PaymentStateHceSuccessFragment extends Fragment implements GeneratedComponentManager<Object> {
    private ContextWrapper contextWrapper;

    /**
     * componentManager() builds this at most once; volatile lets the unlocked first read there see
     * a fully built instance.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    Hilt_PaymentStateHceSuccessFragment() {}

    Hilt_PaymentStateHceSuccessFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    // Wraps the context and injects the fragment on the first attach only.
    private void initializeComponentContext() {
        if (contextWrapper == null) {
            // Reads super.getContext() because getContext() here returns this wrapper, which is
            // still null at this point.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The wrapper is set before injecting, so later attaches skip injection even if this
            // call fails.
            inject();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = contextWrapper;
        // A first attach has a null wrapper and passes. A later one passes only if it gets the
        // same activity found under the existing wrapper; any other activity fails with the
        // message below.
        Preconditions.checkState(wrappedContext == null
                        || FragmentComponentManager.unwrapActivity(wrappedContext) == activity,
                """
                onAttach called multiple times with different Context! Hilt Fragments should not \
                be retained.""");
        initializeComponentContext();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // On later calls the wrapper is already set, so nothing changes.
        initializeComponentContext();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Builds a fresh inflater over a wrapper of the superclass inflater, so inflated views get
        // a context wrapped with this fragment.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    public Context getContext() {
        // Null until the first attach, since only initializeComponentContext assigns the wrapper.
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultViewModelProviderFactory =
                FragmentFactories.defaultFactory(this);
        // The superclass default is used only when FragmentFactories offers no factory.
        if (defaultViewModelProviderFactory != null) {
            return defaultViewModelProviderFactory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    protected final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // This second check under the lock stops two threads from each creating a manager.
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

    protected void inject() {
        // Throws ClassCastException unless the component implements the injector interface.
        PaymentStateHceSuccessFragment_GeneratedInjector fragmentGeneratedInjector = (PaymentStateHceSuccessFragment_GeneratedInjector) generatedComponent();
        // The cast requires this object to be a PaymentStateHceSuccessFragment; any other subclass
        // throws here.
        PaymentStateHceSuccessFragment fragment = (PaymentStateHceSuccessFragment) UnsafeCasts.unsafeCast(this);
        fragmentGeneratedInjector.inject(fragment);
    }
}
