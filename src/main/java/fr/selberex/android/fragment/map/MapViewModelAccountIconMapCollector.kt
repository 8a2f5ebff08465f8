/*
 * Turns each upstream Boolean into a drawable resource id, my_account_connected for true and
 * my_account_deconnected for false, and emits it downstream.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.R
import kotlinx.coroutines.flow.FlowCollector

public class MapViewModelAccountIconMapCollector(private val `$collector`: FlowCollector<Int>) : FlowCollector<Boolean> {
public override suspend fun emit(value: Boolean): Unit {
`$collector`.emit(when (value) {
true -> R.drawable.my_account_connected
false -> R.drawable.my_account_deconnected
})
}
}
