package fr.selberex.android.repository.hce

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Both generations of the HCE repository's API are served by the one HceRepository.
 */
@Module
@InstallIn(SingletonComponent::class)
interface HceRepositoryModule {
    @Binds
    fun bindHceRepositoryInterface(repository: HceRepository): HceRepositoryInterface

    @Binds
    fun bindHceRepositoryApi(repository: HceRepository): HceRepositoryApi
}
