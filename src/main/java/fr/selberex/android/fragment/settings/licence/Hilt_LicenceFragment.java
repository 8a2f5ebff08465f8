/*
 * Fragment base class that wraps its context once, creates its FragmentComponentManager on demand
 * and injects the LicenceFragment subclass at most once. C0 and D0 both set up the wrapper before
 * calling inject, which casts the object from d() to LicenceFragmentInjector and passes this
 * fragment. F() returns the wrapper instead of the base context. componentManager() uses
 * double-checked locking, so only one manager exists per fragment.
 */
package fr.selberex.android.fragment.settings.licence;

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

public abstract class Hilt_LicenceFragment extends Fragment
    implements b_2 {
  /**
   * Stays null until the first initContextWrapper call and is never reset afterwards.
   */
  private ContextWrapper contextWrapper;

  private boolean contextCheckDisabled;

  /**
   * Volatile so that the unlocked read in componentManager() sees a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_LicenceFragment() {
    super();
  }

  @Override
  public Context F() {
    // With no base context and checking on, the method returns null rather than wrapping null.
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
    // Taken before initContextWrapper, so it is null on a first attach and the check passes.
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
    if (!injected) {
      // The flag is set before the call, so re-entering inject() during injection does nothing.
      injected = true;
      ((LicenceFragmentInjector) d()).injectLicenceFragment(
        ((LicenceFragment) d_2.a(this))
      );
    }
  }

  @Override
  public w0_2.c_2 g() {
    return vc.a_2.b(this, super.g());
  }
}
