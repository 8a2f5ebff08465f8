/*
 * Orders ticketing supports by number of contracts, largest first.
 */
package fr.selberex.android.screen.account.account

import fr.selberex.android.model.federation.TicketingSupport

class TicketingSupportSizeComparator() : java.util.Comparator<TicketingSupport> {
    /**
     * Swapped arguments reverse the order, and null contract lists sort last.
     */
    override fun compare(o1: TicketingSupport, o2: TicketingSupport): Int =
        compareValues(o2.contracts?.size, o1.contracts?.size)
}
