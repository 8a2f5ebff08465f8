/*
 * Fragment base class that wraps its context once, builds a FragmentComponentManager lazily and
 * injects the CommunicationFragment subclass at most once. C0 and D0 both call initContextWrapper
 * and then inject. Whichever of them runs first does the work, and the other finds the wrapper and
 * the injected flag already set. F() hands out the wrapper in place of the base context. inject()
 * casts the object that d() gets from the component manager to CommunicationFragmentInjector.
 */
package fr.selberex.android.fragment.settings.communication;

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

public abstract class Hilt_CommunicationFragment extends Fragment
    implements b_2 {
  /**
   * Built on the first initContextWrapper call and never cleared, so C0 checks each later activity
   * against it.
   */
  private ContextWrapper contextWrapper;

  private boolean contextCheckDisabled;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject() so the injector runs once even when both C0 and D0 run.
   */
  private boolean injected = false;

  Hilt_CommunicationFragment() {
    super();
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
      contextWrapper = FragmentComponentManager.b(super.F(), this);
      contextCheckDisabled = a_2.a(super.F());
    }
  }

  @Override
  public void C0(Activity activity) {
    super.C0(activity);
    // Captured before initContextWrapper, so on a first attach it is null and the condition
    // passes; only a later attach with a different activity fails it.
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
        // Checked again under the lock so that two threads that both saw null do not each create a
        // manager.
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
      injected = true;
      ((CommunicationFragmentInjector) d()).injectCommunicationFragment(
        ((CommunicationFragment) d_2.a(this))
      );
    }
  }

  @Override
  public w0_2.c_2 g() {
    return vc.a_2.b(this, super.g());
  }
}
