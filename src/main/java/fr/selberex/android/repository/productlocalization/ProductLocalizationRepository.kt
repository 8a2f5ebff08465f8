/*
 * Holds the product localization referential. refresh streams it from the data source and skips
 * consecutive equal values. Each new value is saved to preferences and then to an in-memory copy.
 * all reads that copy first and falls back to the persisted referential.
 */
package fr.selberex.android.repository.productlocalization

import fr.selberex.android.model.GlobalReferential
import fr.selberex.android.repository.preferences.PreferencesRepositoryInterface
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach

@Singleton
class ProductLocalizationRepository @Inject constructor(
    private val productLocalizationDataSource: ProductLocalizationDataSourceInterface,
    private val preferencesRepository: PreferencesRepositoryInterface
): ProductLocalizationRepositoryInterface {

    /**
     * Stays null until a refresh flow is collected and emits, because the onEach steps run only
     * during collection.
     */
    private var referential: GlobalReferential? = null

    override fun refresh(): Flow<GlobalReferential> =
        productLocalizationDataSource.getReferential().distinctUntilChanged()
            .onEach { preferencesRepository.referential = it }
            .onEach { referential = it }

    override val all: GlobalReferential
        get() = referential ?: preferencesRepository.referential
}
