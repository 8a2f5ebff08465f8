/*
 * Declares an empty interface with no methods or fields.
 */
package fr.selberex.android.fragment.schedule;

public interface ScheduleViewModel_HiltModule {
}
