package fr.selberex.android.repository.system

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * One SystemRepository answers both the system interface and its public API.
 */
@Module
@InstallIn(SingletonComponent::class)
@Suppress("UNUSED")
interface SystemRepositoryModule {
    @Binds
    fun bindSystemRepositoryInterface(systemRepository: SystemRepository): SystemRepositoryInterface

    @Binds
    fun bindSystemRepositoryApi(systemRepository: SystemRepository): SystemRepositoryApi
}
