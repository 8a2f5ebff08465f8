/*
 * Abstract Fragment base that gets AlertParamFragment injected on its first attach. Both onAttach
 * overloads call injectIfNeeded, which acts only while contextWrapper is null. It stores the
 * wrapper that e_2.b builds from the superclass context, then calls injectFragment. injectFragment
 * casts c(), which comes from a lazily made e_2, to AlertParamFragment_GeneratedInjector and
 * passes the fragment in. getContext returns the stored wrapper.
 */
package fr.selberex.android.fragment.alert;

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

public abstract class Hilt_AlertParamFragment extends Fragment implements b_2<Object> {
  private ContextWrapper contextWrapper;

  private volatile e_2 componentManager;

  private final Object componentManagerLock = new Object();

  Hilt_AlertParamFragment() {
  }

  Hilt_AlertParamFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void injectIfNeeded() {
    if (contextWrapper == null) {
      // Uses super.getContext() because this class's getContext returns the field, which is still
      // null here. Setting the field before injecting makes every later attach skip injection.
      contextWrapper = e_2.b(super.getContext(), this);
      injectFragment();
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // The condition holds when nothing is stored yet, or when e_2.e of the stored wrapper is this
    // very activity.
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

  protected final e_2 getComponentManager() {
    // Double-checked locking: the volatile field lets threads skip the lock once it is set, and
    // the second check stops two creations racing.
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
    ((AlertParamFragment_GeneratedInjector) c()).inject((AlertParamFragment) d_2.a(this));
  }
}
