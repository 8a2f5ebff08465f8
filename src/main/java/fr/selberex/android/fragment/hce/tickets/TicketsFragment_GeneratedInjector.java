package fr.selberex.android.fragment.hce.tickets;

/**
 * Cast target in inject(); the component implements it to fill in the fragment's members.
 */
public interface TicketsFragment_GeneratedInjector {
  void inject(TicketsFragment ticketsFragment);
}
