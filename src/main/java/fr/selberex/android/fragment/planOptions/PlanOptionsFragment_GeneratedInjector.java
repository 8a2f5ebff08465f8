/*
 * Declares a single injection method taking a PlanOptionsFragment.
 */
package fr.selberex.android.fragment.planOptions;

public interface PlanOptionsFragment_GeneratedInjector {
  void injectPlanOptionsFragment(PlanOptionsFragment planOptionsFragment);
}
