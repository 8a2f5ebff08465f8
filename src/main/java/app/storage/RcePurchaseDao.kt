package app.storage

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import fr.selberex.android.datasource.room.entity.RCEPurchase

/**
 * Purchases stored in the user database, looked up by their support number.
 */
@Dao
interface RcePurchaseDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(purchase: RCEPurchase)

    @Query("SELECT * FROM RCEPurchase WHERE supportNumber = :key ORDER BY purchaseDate DESC LIMIT 1")
    suspend fun findByKey(key: String): RCEPurchase?

    @Query("SELECT * FROM RCEPurchase WHERE supportNumber = :key ORDER BY purchaseDate DESC")
    suspend fun findAllByKey(key: String): List<RCEPurchase>

    @Query("DELETE FROM RCEPurchase WHERE supportNumber = :key")
    suspend fun deleteByKey(key: String)
}
