/*
 * Adapts the RCE purchase DAO of the SelberexUserDatabase Room database to PurchaseDataSource,
 * with each suspend method passing its argument straight to one DAO call, most of them keyed by a
 * string key.
 */
package app.data

import android.content.Context
import app.storage.RcePurchaseDao
import fr.selberex.android.datasource.room.SelberexUserDatabase
import fr.selberex.android.datasource.room.entity.RCEPurchase

/**
 * Data source implementation backed by the user Room database.
 */
class PurchaseRepositoryImpl(private val appContext: Context) : PurchaseDataSource {

    /**
     * Resolved once at construction, from the database instance obtained with the given context.
     */
    private val purchaseDao: RcePurchaseDao = SelberexUserDatabase.getInstance(appContext).rcePurchaseDao()

    override suspend fun insertPurchase(purchase: fr.selberex.android.datasource.room.entity.RCEPurchase) {
        purchaseDao.insert(purchase)
    }

    override suspend fun getCurrentPurchase(key: String): fr.selberex.android.datasource.room.entity.RCEPurchase? {
        return purchaseDao.findByKey(key)
    }

    override suspend fun getAllPurchases(key: String) = purchaseDao.findAllByKey(key)

    override suspend fun deletePurchase(key: String) = purchaseDao.deleteByKey(key)
}
