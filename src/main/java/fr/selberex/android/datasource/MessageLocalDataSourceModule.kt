/*
 * Tells Hilt to supply MessageLocalDataSource wherever MessageLocalDataSourceInterface is
 * requested, with the binding installed in the singleton component.
 */
package fr.selberex.android.datasource

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface MessageLocalDataSourceModule {
    @Binds
    fun bindMessageLocalDataSource(messageLocalDataSource: MessageLocalDataSource): MessageLocalDataSourceInterface
}
