/*
 * Fragment base for JourneySummaryFragment that keeps a lazily created fa.e_2 and serves
 * injection, its context and its inflater through it. The first of S or T to run builds the
 * context wrapper and calls inject(). inject() casts c() to
 * JourneySummaryFragment_GeneratedInjector and passes it d_2.a(this) cast to
 * JourneySummaryFragment. The null check in wrapContextAndInject turns any later call into a
 * no-op.
 */
package fr.selberex.android.fragment.journeySummary;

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

public abstract class Hilt_JourneySummaryFragment extends Fragment implements b_2<Object> {
  /**
   * Null until the first S or T call, and getContext returns this field directly, so getContext
   * also yields null before then.
   */
  private ContextWrapper contextWrapper;

  private volatile fa.e_2 componentManager;

  private final Object componentManagerLock = new Object();

  Hilt_JourneySummaryFragment() {
    super();
  }

  Hilt_JourneySummaryFragment(int contentLayoutId) {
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
    ((JourneySummaryFragment_GeneratedInjector) c()).injectJourneySummaryFragment((JourneySummaryFragment) d_2.a(this));
  }

  @Override
  public void S(Activity activity) {
    super.S(activity);
    ContextWrapper wrapper = contextWrapper;
    // A repeat S is accepted only with the same Activity: the check is true when no wrapper exists
    // or when fa.e_2.e of the wrapper equals the activity argument.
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
    return LayoutInflater.from(fa.e_2.d(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The factory from a_2.c takes priority, and a null result falls back to Fragment's default
    // factory.
    ViewModelProvider.Factory factory = a_2.c(this);
    if (factory != null) {
      return factory;
    }
    return super.getDefaultViewModelProviderFactory();
  }
}
