/*
 * Makes Hilt inject PassEasyRepository wherever PassEasyRepositoryInterface is requested, inside
 * the application-wide SingletonComponent.
 */
package fr.selberex.android.repository.passeasy

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface PassEasyRepositoryModule {
    @Binds
    fun bindPassEasyRepositoryInterface(passEasyRepository: PassEasyRepository): PassEasyRepositoryInterface
}
