/*
 * Abstract application base extending b_2. It holds a c_2 component manager, exposes that
 * manager's object through c(), and in onCreate casts that object to
 * MainApplication_GeneratedInjector to inject this application before super.onCreate.
 */
package fr.selberex.android.application;

import fa.c_2;
import fa.d_2;

import ga.a_2;

import i2.b_2;

public abstract class Hilt_MainApplication extends b_2 implements ha.b_2<Object> {
  private final c_2 componentManager = new c_2(
      new d_2() {
        @Override
        public Object get() {
          // Each call to this get() builds a new component whose application context module wraps
          // this application.
          return DaggerMainApplication_HiltComponents_ApplicationC.builder().applicationContextModule(new a_2(Hilt_MainApplication.this)).build();
        }
      }
  );

  protected final c_2 getComponentManager() {
    return componentManager;
  }

  @Override
  public final Object c() {
    return getComponentManager().c();
  }

  @Override
  public void onCreate() {
    ((MainApplication_GeneratedInjector) c()).injectMainApplication(
        (MainApplication) ha.d_2.a(this));
    super.onCreate();
  }
}
