package fr.selberex.android.repository.tad

import dagger.Module

/**
 * The Dagger Module for TadAuthRepository dependencies
 * @see TadAuthRepositoryInterface
 */
@Module
@Suppress("UNUSED")
interface TadAuthRepositoryModule
