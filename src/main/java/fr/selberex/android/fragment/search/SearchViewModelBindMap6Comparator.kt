/*
 * Orders places by ascending orderedCategory.position; the !! checks require both arguments to be
 * non-null.
 */
package fr.selberex.android.fragment.search

import fr.selberex.android.model.Place

class SearchViewModelBindMap6Comparator : Comparator<Place> {
    override fun compare(a: Place?, b: Place?): Int = compareValues(
        a!!.orderedCategory.position,
        b!!.orderedCategory.position,
    )
}
