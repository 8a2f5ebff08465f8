/*
 * Injection contract for HCEActivity, implemented by MainApplication_HiltComponents.ActivityC.
 */
package fr.selberex.android.activity.hce;

public interface HCEActivity_GeneratedInjector {
  void injectHCEActivity(HCEActivity hceActivity);
}
