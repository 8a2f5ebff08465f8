package fr.selberex.android.repository.citiz

import contract.CitizRepositoryInterface
import contract.CitizStationsSource
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface CitizRepositoryModule {
    @Binds
    fun bindsCitizStationsSource(citizDataSource: CitizDataSource): CitizStationsSource

    @Binds
    fun bindsCitizRepository(citizRepository: CitizRepository): CitizRepositoryInterface
}
