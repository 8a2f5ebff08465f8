/*
 * Fragment base class for SettingTimeFragment that builds one context wrapper, one lazily created
 * FragmentComponentManager and one injection per instance. The first of C0 or D0 wraps the context
 * and injects, and the other finds both already done. Here contextCheckDisabled comes from
 * sc.a_2.a, where the sibling classes use app.flags.a_2.a. F() returns the wrapper, and inject()
 * casts the object from d() to SettingTimeFragmentInjector.
 */
package fr.selberex.android.fragment.settings.settingtime;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.w0_2;

import wc.FragmentComponentManager;

import yc.b_2;
import yc.c_2;
import yc.d_2;

public abstract class Hilt_SettingTimeFragment extends Fragment
    implements b_2 {
  private ContextWrapper contextWrapper;

  /**
   * When true, F() builds and returns the wrapper even while super.F() is null.
   */
  private boolean contextCheckDisabled;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Keeps inject() to a single run even when both C0 and D0 fire.
   */
  private boolean injected = false;

  Hilt_SettingTimeFragment() {
    super();
  }

  /**
   * This constructor forwards contentLayoutId to Fragment; the no-argument one passes nothing.
   */
  Hilt_SettingTimeFragment(int contentLayoutId) {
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
      contextWrapper = FragmentComponentManager.b(super.F(), this);
      contextCheckDisabled = sc.a_2.a(super.F());
    }
  }

  @Override
  public void C0(Activity activity) {
    super.C0(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // Compares the earlier wrapper only; a first attach has none, so it passes.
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
          // Reached once per instance, because the outer and inner null tests skip creation after
          // that.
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
      ((SettingTimeFragmentInjector) d()).injectSettingTimeFragment(
        ((SettingTimeFragment) d_2.a(this))
      );
    }
  }

  @Override
  public w0_2.c_2 g() {
    return vc.a_2.b(this, super.g());
  }
}
