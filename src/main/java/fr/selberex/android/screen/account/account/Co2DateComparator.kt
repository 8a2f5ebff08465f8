/*
 * Orders CO2 entries by ascending date through Kotlin's compareValues.
 */
package fr.selberex.android.screen.account.account

import fr.selberex.android.model.CO2

class Co2DateComparator() : java.util.Comparator<CO2> {
    override fun compare(o1: CO2, o2: CO2): Int = compareValues(o1.date, o2.date)
}
