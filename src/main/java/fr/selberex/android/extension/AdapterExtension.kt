/*
 * Replaces an adapter's backing list, choosing the change notifications by comparing sizes.
 */
package fr.selberex.android.extension

import androidx.recyclerview.widget.RecyclerView

fun <T>RecyclerView.Adapter<RecyclerView.ViewHolder>.replaceAllSafely(oldList: MutableList<T>, newList: List<T>) {
    // itemCount must follow oldList: going from 3 rows to 5, range 0 to 3 is removed before
    // clearing and 0 to 5 inserted after filling.
    if (newList.size != itemCount) {
        notifyItemRangeRemoved(0, itemCount)
        oldList.clear()
        oldList.addAll(newList)
        notifyItemRangeInserted(0, itemCount)
    } else {
        oldList.clear()
        oldList.addAll(newList)
        notifyItemRangeChanged(0, itemCount)
    }
}
