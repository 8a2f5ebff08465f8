/*
 * Hilt wiring, installed in the singleton component, so that asking for
 * ProductLocalizationDataSourceInterface injects ProductLocalizationDataSource.
 */
package fr.selberex.android.repository.productlocalization

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface ProductLocalizationDataSourceModule {
    @Binds
    fun bindProductLocalizationDataSourceInterface(DataSource: ProductLocalizationDataSource): ProductLocalizationDataSourceInterface
}
