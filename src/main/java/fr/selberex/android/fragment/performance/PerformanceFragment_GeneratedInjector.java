/*
 * Declares a single injection method taking a PerformanceFragment.
 */
package fr.selberex.android.fragment.performance;

public interface PerformanceFragment_GeneratedInjector {
  void injectPerformanceFragment(PerformanceFragment performanceFragment);
}
