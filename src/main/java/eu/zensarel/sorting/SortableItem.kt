package eu.zensarel.sorting

/**
 * An entry ordered by its date (sortable text, e.g. ISO 8601).
 */
interface SortableItem {
    val date: String
}

class SortableItemComparator : Comparator<SortableItem> {
    override fun compare(first: SortableItem, second: SortableItem): Int = first.date.compareTo(second.date)
}
