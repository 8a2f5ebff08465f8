/*
 * Abstract parent for BuyTicketsHCEFragment that injects its dependencies once. S and T both call
 * injectIfNecessary, where a null contextWrapper means injection has not happened; it wraps the
 * superclass context, stores it, then calls inject(). inject() fetches the injector via c(),
 * backed by a component manager built on first use under componentManagerLock. getContext()
 * exposes the stored wrapper, and inflation and the default view-model factory go through helpers
 * given this fragment.
 */
package fr.selberex.android.fragment.hce.buyTicketsHCE;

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

public abstract class Hilt_BuyTicketsHCEFragment extends Fragment implements b_2<Object> {
  private volatile e_2 componentManager;

  private final Object componentManagerLock = new Object();

  private ContextWrapper contextWrapper;

  /**
   * Called when the {@link androidx.fragment.app.Fragment} is attached to the {@link Activity}.
   */
  @Override
  public void S(Activity activity) {
    super.S(activity);
    // Captured before injection, so a second attach is checked against the first wrapper; on the
    // first attach it is null, which makes the condition true.
    ContextWrapper contextWrapper = this.contextWrapper;
    c_2.c(contextWrapper == null || e_2.e(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNecessary();
  }

  @Override
  public void T(Context context) {
    super.T(context);
    // Has no context check of its own; a repeat call finds the wrapper set and skips injection.
    injectIfNecessary();
  }

  @Override
  public final Object c() {
    return getComponentManager().c();
  }

  @Override
  public LayoutInflater f0(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.f0(savedInstanceState);
    return LayoutInflater.from(e_2.d(localInflater, this));
  }

  @Override
  public Context getContext() {
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory getDefaultViewModelProviderFactory = a_2.c(this);
    if (getDefaultViewModelProviderFactory != null) {
      return getDefaultViewModelProviderFactory;
    } else {
      return super.getDefaultViewModelProviderFactory();
    }
  }

  /**
   * Creates the {@link e_2} holder of the generated component; subclasses may override it.
   */
  protected e_2 createComponentManager() {
    return new e_2(this);
  }

  // Lazily creates the component manager with double-checked locking.
  protected final e_2 getComponentManager() {
    // The unlocked null check avoids taking the lock once the manager exists; volatile on the
    // field makes the created manager visible to threads that skip the lock.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    ((BuyTicketsHCEFragment_GeneratedInjector) c()).injectBuyTicketsHCEFragment((BuyTicketsHCEFragment) d_2.a(this));
  }

  private final void injectIfNecessary() {
    if (contextWrapper == null) {
      contextWrapper = e_2.b(super.getContext(), this);
      inject();
    }
  }

  Hilt_BuyTicketsHCEFragment() {
  }

  Hilt_BuyTicketsHCEFragment(int contentLayoutId) {
    // Passes the layout resource id to Fragment's int constructor.
    super(contentLayoutId);
  }
}
