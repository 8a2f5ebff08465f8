package fr.selberex.android.repository.rce

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Hilt wiring so that asking for RceRepositoryInterface injects RceRepository.
 */
@Module
@InstallIn(SingletonComponent::class)
interface RceRepositoryModule {
    @Binds
    fun bindRceRepositoryInterface(rceRepository: RceRepository): RceRepositoryInterface
}
