/*
 * Stores and reads purchases through the data source, encrypting fields with the key from
 * preferences on the way in and decrypting them on the way out. Lookups by support number match on
 * its encrypted form.
 */
package fr.selberex.android.repository.rce

import fr.selberex.android.datasource.room.entity.RCEPurchase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import me.CipherHelper
import app.data.PurchaseDataSource
import tf.PreferencesRepository2
import vf.PurchaseRepository

class PurchasesRepository(
    private val datasource: PurchaseDataSource,
    private val preferencesRepository: PreferencesRepository2
) : PurchaseRepository {

    override suspend fun savePurchase(purchase: RCEPurchase) {
        datasource.insertPurchase(purchase.encryptFields(preferencesRepository.getEncryptionKey()))
    }

    /**
     * Cold flow: each collection fetches the key and queries once, emitting null when no purchase
     * matches; a null encryption result queries with an empty string.
     */
    override fun getCurrent(supportNumber: String): Flow<RCEPurchase?> = flow {
        emit(
            datasource.getCurrentPurchase(
                CipherHelper.encrypt(supportNumber, preferencesRepository.getEncryptionKey())
                    ?: ""
            )?.decryptFields(preferencesRepository.getEncryptionKey())
        )
    }

    override fun getAll(supportNumber: String): Flow<List<RCEPurchase>> = flow {
        emit(
            datasource.getAllPurchases(
                CipherHelper.encrypt(supportNumber, preferencesRepository.getEncryptionKey())
                    ?: ""
            ).map { it.decryptFields(preferencesRepository.getEncryptionKey()) }
        )
    }

}
