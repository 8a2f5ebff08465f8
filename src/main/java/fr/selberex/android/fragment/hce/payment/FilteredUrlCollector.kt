/*
 * Passes on a URL and info-element pair only when the URL string contains one of two fixed page
 * addresses, dropping every other pair.
 */
package fr.selberex.android.fragment.hce.payment

import eu.zensarel.sdkticketing.types.global.InfoElement
import fr.selberex.android.extension.isTrue
import kotlinx.coroutines.flow.FlowCollector

class FilteredUrlCollector(private val collector: FlowCollector<Pair<String, Array<InfoElement>>>) :
    FlowCollector<Pair<String, Array<InfoElement>>> {

    /**
     * Matching is a substring check, so a URL with extra query parameters or a longer prefix still
     * matches.
     */
    override suspend fun emit(value: Pair<String, Array<InfoElement>>) {
        // Only pass on the pages that report a failed or declined payment
        if (value.first.contains("https://www.myshop.com/nok.html").isTrue() ||
            value.first.contains("https://www.myshop.com/decline.html").isTrue()
        )
            collector.emit(value)
    }
}
