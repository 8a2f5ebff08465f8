/*
 * Hilt binding, installed in the singleton component, that serves NextDeparturesNetworkDataSource
 * wherever NextDeparturesNetworkDataSourceInterface is injected; the binding itself declares no
 * scope.
 */
package fr.selberex.android.repository.stop_schedule

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface NextDeparturesNetworkDataSourceModule {
    @Binds
    fun bindNextDeparturesNetworkDataSourceInterface(dataSource: NextDeparturesNetworkDataSource): NextDeparturesNetworkDataSourceInterface
}
