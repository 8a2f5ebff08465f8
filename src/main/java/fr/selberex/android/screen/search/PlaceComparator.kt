package fr.selberex.android.screen.search

import fr.selberex.android.model.Place

/**
 * Compare [Place] by its [PlaceCategory] sort key
 */
class PlaceComparator : Comparator<Place> {
    /**
     * Places with equal sort keys compare as 0, so relative order depends on the sort used.
     */
    override fun compare(p1: Place, p2: Place): Int = compareValues(p1.category.sortKey, p2.category.sortKey)
}
