/*
 * Hilt module installed in the singleton component; it binds RemoteConfigRepository as the
 * implementation injected wherever RemoteConfigRepositoryInterface is requested.
 */
package fr.selberex.android.repository.remoteConfig

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface RemoteConfigRepositoryModule {
    @Binds
    fun bindsRemoteConfigRepository(
        remoteConfigRepository: RemoteConfigRepository
    ): RemoteConfigRepositoryInterface
}
