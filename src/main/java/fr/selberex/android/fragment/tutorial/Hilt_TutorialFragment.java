/*
 * Hooks TutorialFragment into Hilt injection during attach. The first onAttach call wraps the base
 * context with FragmentComponentManager.createContextWrapper and stores the wrapper. It then runs
 * inject, which obtains the component from the lazily created manager and casts it to
 * TutorialFragment_GeneratedInjector. Because the wrapper field is non-null only after that step,
 * it both guards against repeated injection and backs getContext. Inflaters receive a similarly
 * wrapped context. The default ViewModel factory comes from DefaultViewModelFactories when one is
 * available.
 */
package fr.selberex.android.fragment.tutorial;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_TutorialFragment
  extends Fragment
  implements GeneratedComponentManager<Object> {
  /**
   * Stays null before the first attach, so getContext returns null at that point; once assigned,
   * injection is not repeated.
   */
  private ContextWrapper contextWrapper;
  private volatile FragmentComponentManager componentManager;
  private final Object componentManagerLock = new Object();

  Hilt_TutorialFragment(){}

  Hilt_TutorialFragment(int layoutId) {
    super(layoutId);
  }

  private void injectIfNeeded(){
    if(contextWrapper == null){
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      inject();
    }
  }

  @Override public void onAttach(Activity activity){
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A second attach is accepted only when the existing wrapper resolves to the same activity;
    // otherwise checkState throws.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNeeded();
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    injectIfNeeded();
  }

  @Override public final Object generatedComponent(){
    return componentManager().generatedComponent();
  }

  @Override public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override public Context getContext() {
    return contextWrapper;
  }

  @Override public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
    // Falls back to the plain Fragment factory when DefaultViewModelFactories returns null.
    if(factory != null) return factory;
    return super.getDefaultViewModelProviderFactory();
  }

  /**
   * The lock is taken only while the volatile field is null, and the inner check ensures a single
   * manager even if two threads arrive together.
   */
  protected final FragmentComponentManager componentManager() {
    if(componentManager == null) {
      synchronized(componentManagerLock) {
        if(componentManager == null){
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject(){
    ((TutorialFragment_GeneratedInjector) generatedComponent()).injectTutorialFragment(UnsafeCasts.unsafeCast(this));
  }
}
