/*
 * Fragment base for JourneyFormFragment that lazily builds a single fa.e_2 and uses it for
 * injection, the wrapped context and the layout inflater. S and T both call wrapContextAndInject,
 * so whichever runs first creates the context wrapper and performs inject(); later calls find the
 * wrapper set and skip both steps. inject() casts c() to JourneyFormFragment_GeneratedInjector and
 * passes it d_2.a(this) cast to JourneyFormFragment.
 */
package fr.selberex.android.fragment.journey;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import ea.a_2;

import ha.b_2;
import ha.c_2;
import ha.d_2;

public abstract class Hilt_JourneyFormFragment extends Fragment implements b_2<Object> {
  private ContextWrapper contextWrapper;

  private volatile fa.e_2 componentManager;

  private final Object componentManagerLock = new Object();

  Hilt_JourneyFormFragment() {
  }

  /**
   * Forwards a layout resource id to the Fragment superclass constructor.
   */
  Hilt_JourneyFormFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  protected fa.e_2 createComponentManager() {
    return new fa.e_2(this);
  }

  // Wraps the host context once and injects on the first attach.
  private void wrapContextAndInject() {
    if (contextWrapper == null) {
      contextWrapper = fa.e_2.b(super.getContext(), this);
      inject();
    }
  }

  protected void inject() {
    ((JourneyFormFragment_GeneratedInjector) c()).injectJourneyFormFragment((JourneyFormFragment) d_2.a(this));
  }

  @Override
  public void S(Activity activity) {
    super.S(activity);
    ContextWrapper wrapper = contextWrapper;
    c_2.c(wrapper == null || fa.e_2.e(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    wrapContextAndInject();
  }

  @Override
  public void T(Context context) {
    super.T(context);
    wrapContextAndInject();
  }

  @Override
  public final Object c() {
    return getComponentManager().c();
  }

  /**
   * Double-checked locking: the unlocked test skips the lock once a manager exists, and the second
   * test under componentManagerLock stops two threads from each creating one.
   */
  protected final fa.e_2 getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public Context getContext() {
    return contextWrapper;
  }

  @Override
  public LayoutInflater f0(Bundle savedInstanceState) {
    LayoutInflater inflater = super.f0(savedInstanceState);
    // LayoutInflater.from needs a Context, so fa.e_2.d produces one from the superclass inflater
    // and this fragment, and a new inflater is built from it.
    return LayoutInflater.from(fa.e_2.d(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = a_2.c(this);
    if (factory != null) {
      return factory;
    }
    return super.getDefaultViewModelProviderFactory();
  }
}
