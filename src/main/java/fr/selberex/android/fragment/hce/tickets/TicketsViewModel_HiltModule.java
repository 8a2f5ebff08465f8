/*
 * Member-less interface; it adds no bindings of its own.
 */
package fr.selberex.android.fragment.hce.tickets;

public interface TicketsViewModel_HiltModule {
}
