/*
 * Base class that a fragment extends to gain Hilt field injection, with its context, inflater and
 * view-model factory routed through its component. Attach wraps the host context once and then
 * injects through a component manager that is created on first use under a lock. The instance is
 * cast to TadFragment for the injector. A flag limits injection to a single run, and a check
 * rejects attaching again to a different activity.
 */
package fr.selberex.android.fragment.tad;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_TadFragment extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * The wrapped host context. It is built by initializeComponentContext only while this is null,
     * and returned by getContext().
     */
    private ContextWrapper componentContext;
    private final Object componentLock = new Object();
    /**
     * Volatile for the double-checked creation in getComponentManager.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Becomes true once injection has started and stays true, so later attaches do not inject
     * again.
     */
    private boolean injected = false;
    /**
     * Stored with the wrapper. It controls whether getContext() still returns the wrapper when the
     * host context is missing.
     */
    private boolean contextDisabled;
            private void initializeComponentContext() {
          if (componentContext == null) {
            componentContext =
                FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
                contextDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
          }
        }
  
  Hilt_TadFragment() { }
  
  @Override
  public void onAttach(Activity activity) {
            super.onAttach(activity);
            ContextWrapper wrappedContext = componentContext;
            // A first attach has no wrapper and passes. A later attach must come from the same
            // activity that the existing wrapper leads to, or this fails with the message below.
            Preconditions.checkState(
                    wrappedContext == null
                            || FragmentComponentManager.findActivity(wrappedContext) == activity,
                    "onAttach called multiple times with different Context! "
                      + "Hilt Fragments should not be retained.");
            initializeComponentContext();
            inject();
  }
  
  @Override
  public void onAttach(Context context) {
            super.onAttach(context);
            initializeComponentContext();
            // Both attach paths build the context before injecting, and the injected flag turns
            // whichever of the two runs second into a no-op.
            inject();
  }
  
  @Override
  public Context getContext() {
            // Without a host context, return null unless the get-context fix is disabled.
            if (super.getContext() == null && !contextDisabled) {
              return null;
            }
            initializeComponentContext();
            return componentContext;
  }
  
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
            LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
            // Views inflated for this fragment use the component manager's context so that they
            // can resolve its bindings.
            return localInflater.cloneInContext(
                FragmentComponentManager.createInflaterContext(localInflater, /* fragment= */ this));
  }
  
  /** Returns the component manager, creating it on first use. */
  public final FragmentComponentManager getComponentManager() {
            if (componentManager == null) {
              synchronized (componentLock) {
                // The second null check, made while holding the lock, ensures that exactly one
                // manager is assigned.
                if (componentManager == null) {
                  componentManager = createComponentManager();
                }
              }
            }
            return componentManager;
  }
  
  @Override
  public final Object generatedComponent() {
            return getComponentManager().generatedComponent();
  }
  
  protected FragmentComponentManager createComponentManager() {
            return new FragmentComponentManager(this);
  }
  
  /** Injects this fragment once through {@link TadFragmentInjector}. */
  protected void inject() {
            if (!injected) {
                // Set before the call, so even a re-entrant inject() skips the injector.
                injected = true;
                ((TadFragmentInjector) generatedComponent()).injectTadFragment(
                                UnsafeCasts.<TadFragment>unsafeCast(this));
            }
  }
  
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
            ViewModelProvider.Factory delegateFactory = super.getDefaultViewModelProviderFactory();
            // The factory returned by the framework is wrapped and used as the delegate.
            return DefaultViewModelFactories.getFragmentFactory(this, delegateFactory);
  }
}
