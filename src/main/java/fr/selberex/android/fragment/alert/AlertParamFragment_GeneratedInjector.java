/*
 * Single-method type; Hilt_AlertParamFragment casts its c() result to it and calls inject.
 */
package fr.selberex.android.fragment.alert;

public interface AlertParamFragment_GeneratedInjector {
  void inject(AlertParamFragment alertParamFragment);
}
