/*
 * Forwards the access_token held in each API result's TokenKeyCloack data.
 */
package fr.selberex.android.usecase

import fr.selberex.android.model.keycloack.TokenKeyCloack
import kotlinx.coroutines.flow.FlowCollector
import fr.selberex.common.model.ApiResult

class LogoutAccessTokenMapNotNullCollector(
    private val collector: FlowCollector<String>
) : FlowCollector<ApiResult<*>?> {
    override suspend fun emit(it: ApiResult<*>?) {
        // Null data or a null access_token emits nothing, so downstream sees only non-null
        // strings.
        val token = (it as ApiResult<*>).data as TokenKeyCloack?
        token?.access_token?.let { collector.emit(it) }
    }
}
