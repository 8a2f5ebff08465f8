/*
 * Contract for refreshing the GlobalReferential as a flow and for reading its current value.
 */
package fr.selberex.android.repository.productlocalization

import fr.selberex.android.model.GlobalReferential
import kotlinx.coroutines.flow.Flow

interface ProductLocalizationRepositoryInterface {
    fun refresh(): Flow<GlobalReferential>
    val all: GlobalReferential
}
