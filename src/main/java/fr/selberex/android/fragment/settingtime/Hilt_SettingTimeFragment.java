/*
 * Base for SettingTimeFragment that ties it to a dependency component. On first attach it wraps
 * the host context, keeps the wrapper and runs inject. inject pulls the component from a
 * FragmentComponentManager created on first use and passes it the fragment cast to
 * SettingTimeFragment. Views inflated through onGetLayoutInflater and callers of getContext see
 * the wrapped context, and ViewModels use the DefaultViewModelFactories factory unless it returns
 * null.
 */
package fr.selberex.android.fragment.settingtime;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import ea.DefaultViewModelFactories;

import fa.FragmentComponentManager;

import ha.GeneratedComponentManager;
import ha.Preconditions;
import ha.UnsafeCasts;

/**
 * A fragment that should be injected by Hilt.
 */
public abstract class Hilt_SettingTimeFragment extends Fragment implements GeneratedComponentManager<Object> {
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private ContextWrapper componentContext;

  private void injectIfNeeded() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      inject();
    }
  }

  /**
   * Package-private constructors, so only classes in this package can extend it; the int form
   * forwards a layout id to Fragment.
   */
  Hilt_SettingTimeFragment() {
    super();
  }

  Hilt_SettingTimeFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Read before injectIfNeeded runs, so on a first attach, where it is still null, the check
    // passes.
    ContextWrapper wrappedContext = componentContext;
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be "
            + "retained.");
    injectIfNeeded();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    injectIfNeeded();
  }

  /**
   * Returns the generated injector component.
   */
  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater cloneInContext = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater's context so that views inflated for this fragment see the component
    // context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(cloneInContext, this));
  }

  @Override
  public Context getContext() {
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
    // A null from getFragmentFactory falls back to Fragment's own default factory.
    ViewModelProvider.Factory defaultFactory = factory != null ? factory : super.getDefaultViewModelProviderFactory();
    return defaultFactory;
  }

  /**
   * Returns the {@link FragmentComponentManager} which manages the fragment's component.
   */
  protected final FragmentComponentManager getComponentManager() {
    // Checked twice, outside and inside the lock, so concurrent first calls create only one
    // manager while later calls skip locking.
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
   * Creates a new {@link FragmentComponentManager} for this fragment. Subclasses can override this
   * to return a custom component manager.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Inject this fragment.
   */
  protected void inject() {
    ((SettingTimeFragment_GeneratedInjector) generatedComponent())
      .injectSettingTimeFragment((SettingTimeFragment) UnsafeCasts.<SettingTimeFragment>unsafeCast(this));
  }
}
