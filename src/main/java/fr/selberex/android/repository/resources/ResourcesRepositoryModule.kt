/*
 * Hilt singleton-component module that maps ResourcesRepositoryInterface requests to
 * ResourcesRepository.
 */
package fr.selberex.android.repository.resources

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface ResourcesRepositoryModule {
    /**
     * Hilt generates the binding from this signature alone.
     */
    @Binds
    fun bindResourcesRepositoryInterface(resourcesRepository: ResourcesRepository): ResourcesRepositoryInterface
}
