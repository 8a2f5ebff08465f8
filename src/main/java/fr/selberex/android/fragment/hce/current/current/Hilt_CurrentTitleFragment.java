/*
 * Base class that connects CurrentTitleFragment to Hilt dependency injection. The first onAttach
 * wraps the host context and injects the fragment through the component of a lazily created
 * FragmentComponentManager; any later attach skips injection. getContext and the layout inflater
 * both use this wrapper, and view models default to Hilt's factory when one is available.
 */
package fr.selberex.android.fragment.hce.current.current;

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

public abstract class Hilt_CurrentTitleFragment extends Fragment implements GeneratedComponent<Object> {
  /**
   * Stays null until the first attach, and serves as the sign that injection has run.
   */
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  Hilt_CurrentTitleFragment() {
  }

  Hilt_CurrentTitleFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  // On the first call, wraps the host context and injects the fragment.
  private void initializeComponentContext() {
    // Ensures injection happens once per fragment instance, however many times onAttach is called.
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
    // Re-attaching is permitted only to the activity the existing wrapper resolves to; any other
    // activity fails the state check.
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
    // The inflater is rebuilt on a component-aware wrapper so that inflated views see that
    // context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(result, this));
  }

  @Override
  public Context getContext() {
    // Null until onAttach has created the wrapper.
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = HiltViewModelFactory.fromFragment(this);
    // Falls back to the platform default factory when Hilt supplies none.
    return factory != null ? factory : super.getDefaultViewModelProviderFactory();
  }

  protected final FragmentComponentManager getComponentManager() {
    // Double-checked locking: the volatile read skips the lock once the manager exists, and the
    // second check keeps racing threads from creating two managers.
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
   * The checked cast throws a ClassCastException unless the concrete fragment is a
   * CurrentTitleFragment and the component implements the injector interface.
   */
  protected void inject() {
    ((CurrentTitleFragment_GeneratedInjector) generatedComponent()).injectCurrentTitleFragment((CurrentTitleFragment) UnsafeCasts.unsafeCast(this));
  }
}
