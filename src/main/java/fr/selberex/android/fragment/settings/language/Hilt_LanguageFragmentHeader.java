/*
 * Fragment base class for LanguageFragmentHeader that creates one context wrapper, one lazily
 * built FragmentComponentManager and one injection per instance. The first of C0 or D0 to run sets
 * the wrapper and performs the injection, and later calls only re-check state. d() delegates to
 * the manager, and inject() casts that result to LanguageFragmentHeaderInjector and hands it this
 * fragment as the subclass. The manager is published through double-checked locking on
 * componentManagerLock.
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

public abstract class Hilt_LanguageFragmentHeader extends Fragment
    implements b_2 {
  private ContextWrapper contextWrapper;

  /**
   * Read only on the first initContextWrapper call, so its value stays fixed after that.
   */
  private boolean contextCheckDisabled;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_LanguageFragmentHeader() {
    super();
  }

  Hilt_LanguageFragmentHeader(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public Context F() {
    if (super.F() == null && !contextCheckDisabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  private void initContextWrapper() {
    if (contextWrapper == null) {
      // Only the first call reads super.F(); after that the existing wrapper is kept even if the
      // base context changes.
      contextWrapper = FragmentComponentManager.b(super.F(), this);
      contextCheckDisabled = a_2.a(super.F());
    }
  }

  @Override
  public void C0(Activity activity) {
    super.C0(activity);
    // A local copy taken before initContextWrapper, so the check sees only a wrapper built by an
    // earlier attach.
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
    // The cloned inflater is returned in place of the superclass one, so that one is left as it
    // was.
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

  /**
   * Called at most once per instance, from inside the lock in componentManager().
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * This method will be invoked in the context of {@link #C0} or in
   * {@link #D0}.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((LanguageFragmentHeaderInjector) d()).injectLanguageFragmentHeader(
        ((LanguageFragmentHeader) d_2.a(this))
      );
    }
  }

  @Override
  public w0_2.c_2 g() {
    return vc.a_2.b(this, super.g());
  }
}
