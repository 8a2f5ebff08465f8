/*
 * Abstract Fragment base that injects LanguageFragmentHeader on its first attach and routes its
 * context, layout inflater and ViewModel factory through a lazily built componentManager. Both
 * onAttach overloads call injectIfNeeded, which assigns componentContext once and then runs
 * inject. inject casts the object from c() to LanguageFragmentHeader_GeneratedInjector and passes
 * the subclass instance to it. c, f0 and inject all reach the manager through getComponentManager,
 * which builds it at most once while holding componentLock.
 */
package fr.selberex.android.fragment.language;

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

public abstract class Hilt_LanguageFragmentHeader extends Fragment implements b_2<Object> {
  /**
   * Null until the first attach; once it is non-null, injectIfNeeded skips inject, so injection
   * happens only once.
   */
  private ContextWrapper componentContext;

  /**
   * Volatile so the unlocked null check in getComponentManager sees a reference that another
   * thread has fully published.
   */
  private volatile fa.e_2 componentManager;

  private final Object componentLock = new Object();

  Hilt_LanguageFragmentHeader() {}

  Hilt_LanguageFragmentHeader(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void injectIfNeeded() {
    if (componentContext == null) {
      componentContext = fa.e_2.b(super.getContext(), this);
      inject();
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    // The condition is true on a first attach, when there is no wrapper yet, or when fa.e_2.e of
    // the stored wrapper is this same activity.
    c_2.c(
        componentContext == null || fa.e_2.e(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    injectIfNeeded();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    injectIfNeeded();
  }

  @Override
  public final Object c() {
    return getComponentManager().c();
  }

  @Override
  public LayoutInflater f0(Bundle savedInstanceState) {
    LayoutInflater inflater = super.f0(savedInstanceState);
    return LayoutInflater.from(fa.e_2.d(inflater, this));
  }

  @Override
  public Context getContext() {
    // Returns null before the first attach, because componentContext is set only in
    // injectIfNeeded.
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Prefer the injected factory, fall back to the default one.
    ViewModelProvider.Factory factory = a_2.c(this);
    if (factory != null) {
      return factory;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  protected final fa.e_2 getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // The second check inside the lock prevents two threads that both saw null from each
        // creating a manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected fa.e_2 createComponentManager() {
    return new fa.e_2(this);
  }

  protected void inject() {
    ((LanguageFragmentHeader_GeneratedInjector) c()).injectLanguageFragmentHeader((LanguageFragmentHeader) d_2.a(this));
  }
}
