/*
 * Forwards an ApiResult only when its error, read as a TokenKeyCloackError, reports an expired
 * session.
 */
package fr.selberex.android.usecase

import fr.selberex.android.model.keycloack.TokenKeyCloackError
import kotlinx.coroutines.flow.FlowCollector
import fr.selberex.common.model.ApiResult
import fr.selberex.android.extension.isTrue

class LogoutSessionExpiredFilterCollector(
    private val collector: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Passes the result on only when its error flag is true
        if ((((value as ApiResult<*>).error() as TokenKeyCloackError?)?.isSessionExpired()).isTrue()) {
            collector.emit(value)
        }
    }
}
