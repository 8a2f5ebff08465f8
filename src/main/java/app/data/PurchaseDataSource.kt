package app.data

import fr.selberex.android.datasource.room.entity.RCEPurchase

/**
 * Stored purchases, looked up by their (encrypted) support number.
 */
interface PurchaseDataSource {
    suspend fun insertPurchase(purchase: RCEPurchase)

    suspend fun getCurrentPurchase(key: String): RCEPurchase?

    suspend fun getAllPurchases(key: String): List<RCEPurchase>

    suspend fun deletePurchase(key: String)
}
