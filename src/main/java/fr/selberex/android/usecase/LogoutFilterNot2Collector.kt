package fr.selberex.android.usecase

import fr.selberex.android.model.keycloack.TokenKeyCloackError
import kotlinx.coroutines.flow.FlowCollector
import result.ApiResult
import util.BooleanChecks

class LogoutFilterNot2Collector(
    private val collector: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Passes the result on unless its error flag is false
        if (!BooleanChecks.isFalse(((value as ApiResult<*>).error() as TokenKeyCloackError?)?.isFlagged())) {
            collector.emit(value)
        }
    }
}
