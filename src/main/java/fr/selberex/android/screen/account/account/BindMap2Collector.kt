/*
 * Turns each upstream Boolean into true only when it is true and the token stored in
 * userPreferences still passes the date check. The token date and expiry it reads are the values
 * written by BindMap1Collector.
 */
package fr.selberex.android.screen.account.account

import kotlinx.coroutines.flow.FlowCollector
import fr.selberex.android.extension.addToDate
import java.util.Date

class BindMap2Collector(
    private val collector: FlowCollector<Any>,
    private val viewModel: AccountViewModel
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        with(viewModel) {
            // A non-Boolean value throws here, and the date test is evaluated before this flag is
            // consulted.
            val booleanValue = value as Boolean
            // the stored token must still be valid five minutes from now
            collector.emit(Date().addToDate(12, 5).before(userPreferences.getTokenDate().addToDate(13, userPreferences.getExpiresIn())) && booleanValue
            )
        }
    }
}
