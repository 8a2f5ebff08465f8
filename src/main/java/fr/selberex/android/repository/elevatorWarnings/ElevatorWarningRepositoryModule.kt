/*
 * Hilt module installed in the ViewModel component; it declares no bindings.
 */
package fr.selberex.android.repository.elevatorWarnings

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
interface ElevatorWarningRepositoryModule
