package fr.selberex.android.repository.communication

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Hilt module with no bindings; it is installed for the whole application lifetime.
 */
@InstallIn(SingletonComponent::class)
@Module
interface CommunicationDataSourceModule
