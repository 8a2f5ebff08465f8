/*
 * Application base that gives a dependency graph access to the application and injects the
 * application into it once, before the platform's onCreate work runs. The component manager is
 * created in the constructor with a supplier that builds the graph around a context module bound
 * to this instance.
 */
package app.di;

import android.app.Application;

import fr.selberex.android.application.MainApplication;

import generated.Casts;
import generated.ComponentManager;
import managers.ApplicationComponentManager;
import managers.ComponentSupplier;
import modules.ContextModule;

public abstract class BaseApplication extends Application implements ComponentManager {
   /**
    * Guard flag that makes injectOnce do its work a single time; later calls return without
    * injecting.
    */
   private boolean initialized;
   private final ApplicationComponentManager component;

   public BaseApplication() {
      this.component = new ApplicationComponentManager(new ComponentSupplier() {
         @Override
         public final Object get() {
            return AppComponent.builder().contextModule(new ContextModule(BaseApplication.this)).build();
         }
      });
   }

   public final ApplicationComponentManager getComponent() {
      return this.component;
   }

   /**
    * The graph object must implement ApplicationComponent and this instance must be a
    * MainApplication, or the casts below fail.
    */
   protected void injectOnce() {
      if (!this.initialized) {
         this.initialized = true;
         ((ApplicationComponent)this.generatedComponent()).inject((MainApplication)Casts.unsafeCast(this));
      }
   }

   @Override
   public final Object generatedComponent() {
      return this.getComponent().generatedComponent();
   }

   @Override
   public void onCreate() {
      // Injection runs before super.onCreate, so the injected fields are already set when the base
      // class's startup runs.
      this.injectOnce();
      super.onCreate();
   }
}
