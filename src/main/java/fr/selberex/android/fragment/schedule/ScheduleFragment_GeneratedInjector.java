/*
 * Declares a single injection method taking a ScheduleFragment.
 */
package fr.selberex.android.fragment.schedule;

public interface ScheduleFragment_GeneratedInjector {
  void injectScheduleFragment(ScheduleFragment scheduleFragment);
}
