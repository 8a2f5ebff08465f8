/*
 * Hilt module in the application-wide component that makes each injection of
 * CommunicationDataSourceInterface receive a CommunicationDataSource.
 */
package fr.selberex.android.repository.communication

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface CommunicationDataSourceModule {
    @Binds
    fun bindCommunicationDataSourceInterface(communicationDataSource: CommunicationDataSource): CommunicationDataSourceInterface
}
