/*
 * Hilt module in the singleton component that binds LineRepository as the implementation injected
 * for LineRepositoryInterface.
 */
package fr.selberex.android.repository.line

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface LineRepositoryModule {
    @Binds
    fun bindLineRepositoryInterface(lineRepository: LineRepository): LineRepositoryInterface
}
