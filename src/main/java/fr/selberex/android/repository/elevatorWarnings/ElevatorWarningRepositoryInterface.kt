/*
 * Contract exposing elevator warnings as a flow of lists.
 */
package fr.selberex.android.repository.elevatorWarnings

import fr.selberex.android.rest.ElevatorWarning
import kotlinx.coroutines.flow.Flow

interface ElevatorWarningRepositoryInterface {
    val warnings: Flow<List<ElevatorWarning>>
}
