/*
 * Base fragment that connects ParkingRideFragment to its dependency component when it is attached.
 * Both onAttach overloads call injectIfNecessary, which builds a context wrapper once and then
 * runs inject. inject asks the lazily created component manager for the component and casts it to
 * ParkingRideFragment_GeneratedInjector. getContext returns that wrapper, so it is null before the
 * first attach, and layout inflaters are rebuilt from a wrapped context.
 */
package fr.selberex.android.fragment.parkingride;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import hilt.GeneratedComponentManager;
import hilt.Preconditions;
import hilt.UnsafeCasts;

import lifecycle.DefaultViewModelFactories;

import managers.FragmentComponentManager;

public abstract class Hilt_ParkingRideFragment extends Fragment implements GeneratedComponentManager<Object> {
  /**
   * Context wrapper created for this fragment when it is first attached.
   */
  private ContextWrapper contextWrapper;

  /**
   * Volatile so that a thread reading it outside the lock in componentManager sees a fully
   * constructed manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /** Default constructor for Fragment. */
  Hilt_ParkingRideFragment() {
  }

  /** Constructor for LayoutId. */
  Hilt_ParkingRideFragment(int layoutId) {
    super(layoutId);
  }

  private void injectIfNecessary() {
    // A null wrapper is the only sign that injection has not yet run, so repeated attaches inject
    // once.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), (Fragment) this);
      inject();
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // Re-attaching is accepted only for the activity the existing wrapper was made from; a
    // different activity fails this check with the given message.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNecessary();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    injectIfNecessary();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // The superclass inflater is wrapped again so that views inflated through it get the
    // fragment's wrapped context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(result, (Fragment) this));
  }

  @Override
  public Context getContext() {
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
    // Falls back to the superclass factory when the helper returns null.
    return factory != null ? factory : super.getDefaultViewModelProviderFactory();
  }

  /**
   * Returns the component manager, creating it on first use.
   */
  protected final FragmentComponentManager componentManager() {
    // Checked once without the lock and again inside it, so later calls skip locking while
    // concurrent first calls still create only one manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** Creates a new component manager. */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * The cast throws ClassCastException if the component does not implement the injector interface.
   */
  protected void inject() {
    ((ParkingRideFragment_GeneratedInjector) generatedComponent()).injectParkingRideFragment(UnsafeCasts.unsafeCast(this));
  }
}
