/*
 * Fragment base class that wraps its context once, creates its FragmentComponentManager on first
 * use and injects the LanguageFragment subclass at most once. C0 and D0 both run
 * initContextWrapper before inject, and the injected flag turns the second call into a no-op. F()
 * returns the wrapper, and P0 returns a clone of the inflater built on a context derived from it.
 * inject() casts the object from d() to LanguageFragmentInjector.
 */
package fr.selberex.android.fragment.settings.language;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.w0_2;

import app.flags.a_2;

import wc.FragmentComponentManager;

import yc.b_2;
import yc.c_2;
import yc.d_2;

public abstract class Hilt_LanguageFragment extends Fragment
    implements b_2 {
  private ContextWrapper contextWrapper;

  /**
   * When true, F() builds and returns the wrapper even while super.F() is null.
   */
  private boolean contextCheckDisabled;

  /**
   * Volatile, so a thread that skips the lock still sees a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_LanguageFragment() {
    super();
  }

  /**
   * This constructor forwards contentLayoutId to Fragment; the other one passes nothing.
   */
  Hilt_LanguageFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public Context F() {
    // With no base context and the check active, the method returns null rather than building a
    // wrapper around null.
    if (super.F() == null && !contextCheckDisabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.b(super.F(), this);
      contextCheckDisabled = a_2.a(super.F());
    }
  }

  @Override
  public void C0(Activity activity) {
    super.C0(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    c_2.c(contextWrapper == null || FragmentComponentManager.e(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

  @Override
  public void D0(Context context) {
    super.D0(context);
    initContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater P0(Bundle savedInstanceState) {
    LayoutInflater inflater = super.P0(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.c(inflater, this));
  }

  /**
   * Returns the {@link FragmentComponentManager} for this
   * Fragment.
   */
  public final FragmentComponentManager componentManager() {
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
  public final Object d() {
    return componentManager().d();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * This method will be invoked in the context of {@link #C0} or in
   * {@link #D0}.
   */
  protected void inject() {
    // The flag is set before the call, so a nested inject() during injection does nothing.
    if (!injected) {
      injected = true;
      ((LanguageFragmentInjector) d()).injectLanguageFragment(
        ((LanguageFragment) d_2.a(this))
      );
    }
  }

  @Override
  public w0_2.c_2 g() {
    return vc.a_2.b(this, super.g());
  }
}
