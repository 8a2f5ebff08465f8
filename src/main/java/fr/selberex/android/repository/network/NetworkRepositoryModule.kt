/*
 * Makes Hilt inject NetworkRepository whenever NetworkRepositoryInterface is requested, within the
 * application-wide SingletonComponent.
 */
package fr.selberex.android.repository.network

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface NetworkRepositoryModule {
    @Binds
    fun bindNetworkRepositoryInterface(networkRepository: NetworkRepository): NetworkRepositoryInterface
}
