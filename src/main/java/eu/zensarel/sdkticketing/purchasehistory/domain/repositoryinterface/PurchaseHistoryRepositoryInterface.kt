package eu.zensarel.sdkticketing.purchasehistory.domain.repositoryinterface

import androidx.annotation.Keep

import eu.zensarel.sdkticketing.purchasehistory.domain.entities.PurchaseHistory

@Keep
interface PurchaseHistoryRepositoryInterface {

  fun insert(purchaseHistory: PurchaseHistory)
  fun update(purchasedTariffDbEntity: PurchaseHistory)
  /**
   * Returns null when no record exists for the given transaction number.
   */
  fun getPurchaseHistoryFor(transactionNumber: String): PurchaseHistory?
  fun getAllPurchaseHistoryFor(serviceId: String): Array<PurchaseHistory>?
  fun deletePurchaseHistoryFor(transactionNumber: Int)
  fun clear()

}
