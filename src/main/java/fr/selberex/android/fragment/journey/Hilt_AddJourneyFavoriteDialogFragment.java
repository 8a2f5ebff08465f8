/*
 * Dialog fragment base that holds one lazily built fa.e_2 and routes injection, context and
 * inflater lookups through it. Both S and T end in wrapContextAndInject, which wraps the context
 * and calls inject() only while no wrapper is held, so injection happens once per instance.
 * inject() casts c(), which is the manager's c() value, to
 * AddJourneyFavoriteDialogFragment_GeneratedInjector and passes it d_2.a(this) cast to
 * AddJourneyFavoriteDialogFragment. getContext returns only the wrapper, so it is null before S or
 * T runs.
 */
package fr.selberex.android.fragment.journey;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.lifecycle.ViewModelProvider;

import ea.a_2;

import ha.b_2;
import ha.c_2;
import ha.d_2;

public abstract class Hilt_AddJourneyFavoriteDialogFragment extends AppCompatDialogFragment implements b_2<Object> {
  private ContextWrapper contextWrapper;

  /**
   * Volatile so that the unlocked first check in getComponentManager sees a fully published
   * manager.
   */
  private volatile fa.e_2 componentManager;

  private final Object componentManagerLock = new Object();

  Hilt_AddJourneyFavoriteDialogFragment() {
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
    ((AddJourneyFavoriteDialogFragment_GeneratedInjector) c()).injectAddJourneyFavoriteDialogFragment((AddJourneyFavoriteDialogFragment) d_2.a(this));
  }

  @Override
  public void S(Activity activity) {
    super.S(activity);
    ContextWrapper wrapper = contextWrapper;
    // The condition is true when nothing is wrapped yet or when fa.e_2.e of the held wrapper is
    // this same Activity; otherwise c_2.c receives false along with the retention message.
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
    ViewModelProvider.Factory factory = a_2.c(this);
    if (factory != null) {
      return factory;
    }
    return super.getDefaultViewModelProviderFactory();
  }
}
