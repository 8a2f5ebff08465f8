/*
 * Orders profile items by ascending sortKey using Kotlin's compareValues.
 */
package fr.selberex.android.screen.account.account

import profile.ProfileItem

class TicketingSupportSorter(): java.util.Comparator<ProfileItem> {
    override fun compare(o1: ProfileItem, o2: ProfileItem): Int {
        return compareValues(o1.sortKey, o2.sortKey)
    }
}
