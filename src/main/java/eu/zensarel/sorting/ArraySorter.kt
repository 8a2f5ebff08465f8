package eu.zensarel.sorting

/**
 * Sorting is skipped for 0 or 1 elements, since there is nothing to order.
 */
fun Array<SortableItem>.sortArray() {
    if (size > 1) {
        java.util.Arrays.sort(this, SortableItemComparator())
    }

    if (size > 0) {
        val log = this[0]
        throw NullPointerException()
    }
}
