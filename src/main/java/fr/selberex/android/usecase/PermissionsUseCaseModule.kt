/*
 * Declares an empty Hilt module installed in the singleton component.
 */
package fr.selberex.android.usecase

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface PermissionsUseCaseModule
