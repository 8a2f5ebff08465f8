/*
 * Sorts SortableItem arrays in place with SortableItemComparator, skipping arrays of fewer than
 * two items.
 */
package eu.zensarel.sorting

object ArraySorter {

fun sortArray(items: Array<out SortableItem>) = with(items) {
    if (size > 1) {
        java.util.Arrays.sort(this, SortableItemComparator())
    }

    if (size > 0) {
        val log = this[0]
    }
}
}
