/*
 * Abstract AppCompatActivity base that gives each instance one lazily built a_2 component manager
 * and exposes that manager's object through c(). In onCreate it casts that object to
 * HCEActivity_GeneratedInjector to inject this activity as an HCEActivity. ViewModel factories
 * come from ea.a_2.a when it returns one.
 */
package fr.selberex.android.activity.hce;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import fa.a_2;

public abstract class Hilt_HCEActivity extends AppCompatActivity implements ha.b_2<Object> {
  private volatile a_2 componentManager;

  private final Object componentManagerLock = new Object();

  Hilt_HCEActivity() {
  }

  protected final a_2 getComponentManager() {
    // Double-checked locking: the volatile field and the per-instance lock make concurrent first
    // calls build exactly one manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
     }
    return componentManager;
  }

  /**
   * Creates the component manager. This method can be overridden to
   * change the behavior of the componentManager creation process.
   */
  protected a_2 createComponentManager() {
    return new a_2(this);
  }

  protected void inject() {
    ((HCEActivity_GeneratedInjector)this.c()).injectHCEActivity((HCEActivity) ha.d_2.a(this));
  }

  @Override
  public final Object c() {
    return getComponentManager().c();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factoryFromActivity = ea.a_2.a(this);
    if (factoryFromActivity != null) {
      return factoryFromActivity;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Injection comes first, so injected members are already set when AppCompatActivity's onCreate
    // runs.
    inject();
    super.onCreate(savedInstanceState);
  }
}
