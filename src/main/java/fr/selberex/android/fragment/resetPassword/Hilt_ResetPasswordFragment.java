/*
 * Base fragment that sets up injection for ResetPasswordFragment: on attach it wraps the base
 * context once, then asks the component returned by c() to inject the fragment. The wrapped
 * context is what getContext returns and what the layout inflater is rebuilt from. The component
 * manager is created lazily behind a lock, so c() works the first time inject calls it. The
 * default ViewModel factory comes from a_2.c whenever that call returns non-null.
 */
package fr.selberex.android.fragment.resetPassword;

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

public abstract class Hilt_ResetPasswordFragment extends Fragment implements b_2<Object> {
  private ContextWrapper contextWrapper;

  /**
   * volatile so a thread that skips the lock in getComponentManager still sees a fully assigned
   * reference.
   */
  private volatile e_2 componentManager;

  // Guards the lazy creation of componentManager.
  private final Object componentManagerLock = new Object();

  Hilt_ResetPasswordFragment() {
    super();
  }

  Hilt_ResetPasswordFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  // Wraps the context and injects the fragment on the first attach only.
  private void injectIfNeeded() {
    if (contextWrapper == null) {
      contextWrapper = e_2.b(super.getContext(), this);
      // Runs after contextWrapper is assigned, so a repeat attach finds a non-null wrapper and
      // does not inject twice.
      inject();
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // The condition holds only when no wrapper exists yet, or e_2.e of the existing wrapper is
    // this same activity.
    c_2.c(wrappedContext == null || e_2.e(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(e_2.d(inflater, this));
  }

  @Override
  public Context getContext() {
    // Returns null before the first attach, since the wrapper is only set in injectIfNeeded.
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory defaultFactory = a_2.c(this);
    if (defaultFactory != null) {
      return defaultFactory;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  // Creates the component manager once, with double-checked locking.
  protected final e_2 getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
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

  /**
   * Casts the component to the generated injector and the result of d_2.a to
   * ResetPasswordFragment; a component of another type makes the cast throw ClassCastException.
   */
  protected void inject() {
    ((ResetPasswordFragment_GeneratedInjector) c()).injectResetPasswordFragment((ResetPasswordFragment) d_2.a(this));
  }
}
