/*
 * Forwards only the URL and info pairs whose first element contains the fixed success address as a
 * substring. A longer URL that merely includes it, such as one with appended query parameters,
 * also passes, and the array goes along untouched.
 */
package fr.selberex.android.fragment.hce.payment

import eu.zensarel.sdkticketing.types.global.InfoElement
import fr.selberex.android.extension.isTrue
import kotlinx.coroutines.flow.FlowCollector

class OkUrlFilterCollector(
    private val collector: FlowCollector<Pair<String, Array<InfoElement>>>
) : FlowCollector<Pair<String, Array<InfoElement>>> {
    override suspend fun emit(value: Pair<String, Array<InfoElement>>) {
        // Only passes on results whose URL is the payment success page
        if (value.component1().contains("https://www.myshop.com/ok.html").isTrue()) {
            collector.emit(value)
        }
    }
}
