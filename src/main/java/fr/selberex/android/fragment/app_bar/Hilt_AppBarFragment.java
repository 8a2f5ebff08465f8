/*
 * Abstract Fragment base that triggers injection for AppBarFragment the first time it attaches.
 * injectIfNeeded, called from either onAttach overload, runs only while contextWrapper is null. It
 * stores what e_2.b returns for the superclass context and this fragment, then calls
 * injectFragment. injectFragment casts c() to AppBarFragment_GeneratedInjector and hands over this
 * fragment cast to AppBarFragment. c() reads from a single e_2 built lazily under
 * componentManagerLock.
 */
package fr.selberex.android.fragment.app_bar;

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

public abstract class Hilt_AppBarFragment extends Fragment implements b_2<Object> {
  private ContextWrapper contextWrapper;

  private volatile e_2 componentManager;

  private final Object componentManagerLock = new Object();

  Hilt_AppBarFragment() {
  }

  Hilt_AppBarFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void injectIfNeeded() {
    if (contextWrapper == null) {
      // super.getContext() avoids this class's override, which would return the still-null field.
      contextWrapper = e_2.b(super.getContext(), this);
      injectFragment();
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    c_2.c(
        wrapper == null || e_2.e(wrapper) == activity,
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
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    return LayoutInflater.from(
      e_2.d(super.onGetLayoutInflater(bundle), this));
  }

  @Override
  public Context getContext() {
    // Null before the first onAttach, since contextWrapper is only set in injectIfNeeded.
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Prefers the factory a_2.c gives for this fragment, and falls back to the superclass default
    // only when that is null.
    ViewModelProvider.Factory defaultFactory = a_2.c(this);
    if (defaultFactory != null) {
      return defaultFactory;
    }
    return super.getDefaultViewModelProviderFactory();
  }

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

  protected void injectFragment() {
    ((AppBarFragment_GeneratedInjector) c()).inject((AppBarFragment) d_2.a(this));
  }
}
