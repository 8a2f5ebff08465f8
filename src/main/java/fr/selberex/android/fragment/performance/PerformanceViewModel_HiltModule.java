/*
 * Declares an empty interface with no methods or fields.
 */
package fr.selberex.android.fragment.performance;

public interface PerformanceViewModel_HiltModule {
}
