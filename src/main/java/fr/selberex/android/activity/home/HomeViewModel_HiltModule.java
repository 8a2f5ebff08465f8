/*
 * An empty interface: it declares no methods or constants.
 */
package fr.selberex.android.activity.home;

public interface HomeViewModel_HiltModule {
}
