package fr.selberex.android.fragment.app_bar;

/**
 * Single-method type; Hilt_AppBarFragment casts its c() result to it and calls inject.
 */
public interface AppBarFragment_GeneratedInjector {
  void inject(AppBarFragment appBarFragment);
}
