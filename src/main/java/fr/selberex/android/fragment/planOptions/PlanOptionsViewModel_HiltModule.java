/*
 * Declares an empty interface with no methods or fields.
 */
package fr.selberex.android.fragment.planOptions;

public interface PlanOptionsViewModel_HiltModule {
}
