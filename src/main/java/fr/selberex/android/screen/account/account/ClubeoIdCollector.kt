/*
 * Maps each ClubeoData result to its id as a string and emits one string per upstream item.
 */
package fr.selberex.android.screen.account.account

import fr.selberex.android.model.federation.ClubeoData
import fr.selberex.android.model.pieuvre.PieuvreError
import fr.selberex.common.model.ApiResult

class ClubeoIdCollector(private val downstream: kotlinx.coroutines.flow.FlowCollector<String>) : kotlinx.coroutines.flow.FlowCollector<ApiResult<ClubeoData>> {
    override suspend fun emit(it: ApiResult<ClubeoData>) {
        // Every upstream item must be a Success, or this cast fails.
        val integer: Int? = (it as ApiResult.Success<ClubeoData>).data().id
        // Id 42 becomes "42", and a null id becomes an empty string.
        val orEmpty = integer?.toString().orEmpty()

        downstream.emit(orEmpty)
    }
}
