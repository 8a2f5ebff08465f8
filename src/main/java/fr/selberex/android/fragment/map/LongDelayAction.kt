/*
 * A coroutine body that suspends for 1000 ms and then completes with no other effect.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

val longDelayAction: suspend CoroutineScope.() -> Unit = {
    delay(1000)
}
