/*
 * Declares the RCE layer contract: the SDK, a current NewStatus, a status update returning
 * Flow<Boolean>, clearStatus and an NFC toggle.
 */
package fr.selberex.android.repository.rce

import eu.zensarel.rceandroidlibrary.RCE
import eu.zensarel.rceandroidlibrary.shared.entities.ordermanagement.NewStatus
import kotlinx.coroutines.flow.Flow

interface RceRepositoryInterface {
    val sdk: RCE
    val currentStatus: NewStatus
    fun updateStatus(icon: Int, status: NewStatus): Flow<Boolean>
    val clearStatus: Unit
    fun setNfcEnable(enable: Boolean)
}
