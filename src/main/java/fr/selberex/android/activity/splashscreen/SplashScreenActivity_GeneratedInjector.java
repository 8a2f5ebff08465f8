/*
 * Injection contract for SplashScreenActivity, implemented by the ActivityC component class.
 */
package fr.selberex.android.activity.splashscreen;

public interface SplashScreenActivity_GeneratedInjector {
  void injectSplashScreenActivity(SplashScreenActivity splashScreenActivity);
}
