/*
 * Exposes ViewPager2 page selections as a flow; each collector registers its own callback, which
 * is removed when collection ends, and onPageChange is an alias of pageChange.
 */
package fr.selberex.android.extension

import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

fun ViewPager2.pageChange(): Flow<Int> {
    return callbackFlow {
        val callBack = object: ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // trySend does not suspend, so a position is dropped if the channel cannot take
                // it.
                trySend(position)
            }
        }
        registerOnPageChangeCallback(callBack)

        awaitClose {
            unregisterOnPageChangeCallback(callBack)
        }
    }
}

fun ViewPager2.onPageChange(): Flow<Int> = pageChange()
