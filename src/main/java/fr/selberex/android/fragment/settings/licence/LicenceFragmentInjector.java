package fr.selberex.android.fragment.settings.licence;

/**
 * Implemented by the component that fills in a LicenceFragment's dependencies.
 */
public interface LicenceFragmentInjector {
  void injectLicenceFragment(LicenceFragment licenceFragment);
}
