/*
 * Fragment base class that wraps the host context through e_2.b on the first attach and then runs
 * member injection once. The stored wrapper also marks that injection has happened, and getContext
 * returns it. c lazily creates the e_2 instance and returns that instance's c result, which
 * injectFragment casts to the HceCardFragment injector. Layout inflation goes through e_2.d, and
 * the default ViewModel factory comes from a_2.c when that call gives a non-null result.
 */
package fr.selberex.android.fragment.hce.hcecard;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import ea.a_2;

import fa.e_2;

import ha.b_2;
import ha.c_2;
import ha.d_2;

public abstract class Hilt_HceCardFragment extends Fragment implements b_2<Object> {
  private volatile e_2 componentManager;

  private final Object componentLock = new Object();

  /**
   * This field is null until the first attach, and nothing here resets it, so getContext returns
   * null before attach.
   */
  private ContextWrapper baseContext;

  Hilt_HceCardFragment() {
    super();
  }

  Hilt_HceCardFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  // Wraps the context and injects only on the first attach.
  private void injectIfNeeded() {
    if (baseContext == null) {
      // It is assigned before injectFragment runs, so code reached during injection already gets
      // the wrapped context from getContext.
      baseContext = e_2.b(super.getContext(), /* fragment = */ this);
      injectFragment();
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = baseContext;
    // The condition holds on the first attach, or when e_2.e of the stored wrapper is this same
    // activity instance.
    c_2.c(
        wrappedContext == null ||
            e_2.e(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be "
            + "retained.");
    injectIfNeeded();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Both onAttach overloads call injectIfNeeded, and its null check keeps injection to one run
    // if both are called.
    injectIfNeeded();
  }

  @Override
  public final Object c() {
    return getComponentManager().c();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(
        e_2.d(layoutInflater, /* fragment = */ this));
  }

  @Override
  public Context getContext() {
    return baseContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = a_2.c(this);
    if (factory != null) {
      return factory;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  protected final e_2 getComponentManager() {
    // Double-checked locking on the volatile field: concurrent first callers serialize on
    // componentLock, and createComponentManager runs once.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected e_2 createComponentManager() {
    return new e_2(this);
  }

  protected void injectFragment() {
    // Unchecked cast: only valid when this instance is a HceCardFragment
    HceCardFragment_GeneratedInjector injector = (HceCardFragment_GeneratedInjector) c();
    HceCardFragment hceCardFragment = (HceCardFragment) d_2.a(this);
    injector.injectHceCardFragment(hceCardFragment);
  }
}
