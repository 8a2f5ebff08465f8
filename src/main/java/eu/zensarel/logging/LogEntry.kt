package eu.zensarel.logging

import eu.zensarel.sorting.SortableItem

/**
 * One SDK log line as stored (JSON) in the preferences.
 */
class LogEntry(override val date: String = "", val message: String = "") : SortableItem
