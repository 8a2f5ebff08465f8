/*
 * Declares one method that accepts a MapFragment for injection.
 */
package fr.selberex.android.fragment.map;

public interface MapFragment_GeneratedInjector {
  void injectMapFragment(MapFragment mapFragment);
}
