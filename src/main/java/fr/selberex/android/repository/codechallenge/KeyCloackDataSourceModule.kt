/*
 * Hilt binding installed in the singleton component that satisfies
 * KeyCloackNetworkDataSourceInterface injections with KeyCloackNetworkDataSource.
 */
package fr.selberex.android.repository.codechallenge

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface KeyCloackDataSourceModule {
    @Binds
    fun bindKeyCloackNetworkDataSourceInterface(dataSource: KeyCloackNetworkDataSource): KeyCloackNetworkDataSourceInterface
}
