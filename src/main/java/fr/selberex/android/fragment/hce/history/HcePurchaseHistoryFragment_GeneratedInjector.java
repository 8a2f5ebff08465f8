package fr.selberex.android.fragment.hce.history;

/**
 * Members-injection entry point for {@link HcePurchaseHistoryFragment}.
 */
public interface HcePurchaseHistoryFragment_GeneratedInjector {
  /**
   * Called once per fragment instance, from the base class's first attach.
   */
  void injectHcePurchaseHistoryFragment(HcePurchaseHistoryFragment hcePurchaseHistoryFragment);
}
