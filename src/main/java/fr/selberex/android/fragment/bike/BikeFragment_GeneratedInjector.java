package fr.selberex.android.fragment.bike;

/**
 * Single-method type; Hilt_BikeFragment casts its c() result to it and calls inject.
 */
public interface BikeFragment_GeneratedInjector {
  void inject(BikeFragment bikeFragment);
}
