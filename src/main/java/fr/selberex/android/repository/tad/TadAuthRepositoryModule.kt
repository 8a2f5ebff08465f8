package fr.selberex.android.repository.tad

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * The Dagger Module for TadAuthRepository dependencies
 * @see TadAuthRepositoryInterface
 */
@Module
@InstallIn(SingletonComponent::class)
@Suppress("UNUSED")
interface TadAuthRepositoryModule
