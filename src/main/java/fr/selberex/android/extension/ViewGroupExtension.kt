/*
 * Turns taps on a ViewGroup's children into a flow of indices, and lists those children as a
 * snapshot.
 */
package fr.selberex.android.extension

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

fun ViewGroup.childClicks(offset: Int): Flow<Int> {
    return callbackFlow {
        // Click listeners are attached again on every layout change, so children added later also
        // report taps; with offset 1, tapping the third child emits 2 + 1 = 3.
        addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            val children = getChildren<View>()

            children.forEach { child ->
                child.setOnClickListener {
                    safeOffer(children.indexOf(it) + offset)
                }
            }
        }

        awaitClose {}
    }
}

fun <T : View> ViewGroup.getChildren(): List<T> {
    return children.mapNotNull { it as? T }.toList()
}
