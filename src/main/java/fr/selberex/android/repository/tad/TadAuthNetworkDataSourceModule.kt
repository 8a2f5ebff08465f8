package fr.selberex.android.repository.tad

import dagger.Module

/**
 * The Dagger Module for TadAuthNetworkDataSource dependencies
 * @see TadAuthNetworkDataSourceInterface
 */
@Module
@Suppress("UNUSED")
interface TadAuthNetworkDataSourceModule
