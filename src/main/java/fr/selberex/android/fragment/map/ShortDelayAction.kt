/*
 * A coroutine body that suspends for 50 ms and then completes.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

val shortDelayAction: suspend CoroutineScope.() -> Unit = {
    delay(50)
}
