/*
 * Room DAO for PurchaseHistory rows: it inserts with overwrite on key conflict, updates, looks
 * rows up by transaction or service id, and deletes one transaction or the whole table.
 */
package eu.zensarel.sdkticketing.purchasehistory.domain.repositoryinterface

import androidx.room.Update
import androidx.room.Query
import androidx.room.OnConflictStrategy
import androidx.room.Insert
import androidx.room.Dao
import androidx.annotation.Keep

import eu.zensarel.sdkticketing.purchasehistory.domain.entities.PurchaseHistory

@Keep
@Dao
interface PurchaseHistoryRepositoryInterface {

  /**
   * A row whose key conflicts with an existing one replaces it instead of failing the insert.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  fun insert(purchaseHistory: PurchaseHistory)
  @Update
  fun update(purchasedTariffDbEntity: PurchaseHistory)
  /**
   * Returns null when no row has that transaction id.
   */
  @Query("SELECT * FROM PurchaseHistory WHERE transactionId = :transactionNumber")
  fun getPurchaseHistoryFor(transactionNumber: String): PurchaseHistory?
  @Query("SELECT * FROM PurchaseHistory WHERE serviceId = :serviceId")
  fun getAllPurchaseHistoryFor(serviceId: String): Array<PurchaseHistory>?
  @Query("DELETE FROM PurchaseHistory WHERE transactionId = :transactionNumber")
  fun deletePurchaseHistoryFor(transactionNumber: Int)
  @Query("DELETE FROM PurchaseHistory")
  fun clear()

}
