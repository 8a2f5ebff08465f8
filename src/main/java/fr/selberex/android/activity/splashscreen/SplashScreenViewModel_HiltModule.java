/*
 * An empty interface: it declares no methods or constants.
 */
package fr.selberex.android.activity.splashscreen;

public interface SplashScreenViewModel_HiltModule {
}
