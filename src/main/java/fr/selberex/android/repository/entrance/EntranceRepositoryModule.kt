/*
 * Hilt module in the singleton component that binds EntranceRepository as the implementation
 * injected wherever EntranceRepositoryInterface is requested.
 */
package fr.selberex.android.repository.entrance

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface EntranceRepositoryModule {
    @Binds
    fun bindEntranceRepositoryInterface(entranceRepository: EntranceRepository): EntranceRepositoryInterface
}
