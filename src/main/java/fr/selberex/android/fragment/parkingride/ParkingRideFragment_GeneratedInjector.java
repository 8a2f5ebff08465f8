/*
 * Declares one void method taking a ParkingRideFragment, for a component to implement.
 */
package fr.selberex.android.fragment.parkingride;

public interface ParkingRideFragment_GeneratedInjector {
  void injectParkingRideFragment(ParkingRideFragment parkingRideFragment);
}
