package fr.selberex.android.usecase

import fr.selberex.android.model.keycloack.TokenKeyCloackError
import kotlinx.coroutines.flow.FlowCollector
import result.ApiResult
import util.BooleanChecks

class LogoutFilter3Collector(
    private val collector: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Passes the result on only when its error flag is true
        if (BooleanChecks.isTrue(((value as ApiResult<*>).error() as TokenKeyCloackError?)?.isFlagged())) {
            collector.emit(value)
        }
    }
}
