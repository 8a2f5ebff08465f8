/*
 * Base class that connects AddCouponHceFragment to Hilt dependency injection. On the first
 * onAttach it wraps the host context, then injects the fragment through the component of a lazily
 * created FragmentComponentManager; later attaches skip injection. The wrapped context is what
 * getContext returns and what the layout inflater is built on. View models use Hilt's factory when
 * one is available.
 */
package fr.selberex.android.fragment.hce.coupon;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import viewmodel.HiltViewModelFactory;

import managers.FragmentComponentManager;

import hilt.GeneratedComponent;
import hilt.Preconditions;
import hilt.UnsafeCasts;

public abstract class Hilt_AddCouponHceFragment extends Fragment implements GeneratedComponent<Object> {
  /**
   * Null until the first attach, and also acts as the flag that injection has already run.
   */
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  Hilt_AddCouponHceFragment() {
  }

  Hilt_AddCouponHceFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  // On the first call, wraps the host context and injects the fragment.
  private void initializeComponentContext() {
    // The null check makes injection happen once per fragment instance, even if onAttach runs more
    // than once.
    if (componentContext == null) {
      componentContext =
          FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
      inject();
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // A re-attach is allowed only to the same activity that the existing wrapper resolves to; a
    // different activity fails the state check.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // Rebuilds the inflater on a component-aware wrapper so that views inflated for this fragment
    // see that context instead of the bare one.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(result, this));
  }

  @Override
  public Context getContext() {
    // Returns null before the first onAttach, because the wrapper is only created there.
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = HiltViewModelFactory.fromFragment(this);
    // Falls back to the platform default factory when Hilt offers none for this fragment.
    return factory != null ? factory : super.getDefaultViewModelProviderFactory();
  }

  protected final FragmentComponentManager getComponentManager() {
    // Double-checked locking: the volatile field lets later calls skip the lock once it is set,
    // and the inner check stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * The checked cast means any subclass other than AddCouponHceFragment, or a component that does
   * not implement the injector interface, throws a ClassCastException here.
   */
  protected void inject() {
    ((AddCouponHceFragment_GeneratedInjector) generatedComponent()).injectAddCouponHceFragment((AddCouponHceFragment) UnsafeCasts.unsafeCast(this));
  }
}
