/*
 * Contract for a source that emits the GlobalReferential as a flow.
 */
package fr.selberex.android.repository.productlocalization

import fr.selberex.android.model.GlobalReferential
import kotlinx.coroutines.flow.Flow

interface ProductLocalizationDataSourceInterface {
    fun getReferential(): Flow<GlobalReferential>
}
