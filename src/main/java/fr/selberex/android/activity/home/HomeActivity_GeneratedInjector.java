/*
 * Injection contract for HomeActivity, implemented by the ActivityC component class.
 */
package fr.selberex.android.activity.home;

public interface HomeActivity_GeneratedInjector {
  void injectHomeActivity(HomeActivity homeActivity);
}
