package eu.zensarel.sdkticketing.shared.room

import androidx.annotation.Keep
import androidx.room.RoomDatabase
import eu.zensarel.tariff.TariffDao
import eu.zensarel.sdkticketing.purchasehistory.domain.repositoryinterface.PurchaseHistoryRepositoryInterface
import eu.zensarel.sdkticketing.service.domain.repositoryinterface.ServiceContextInformationRepositoryInterface
import eu.zensarel.sdkticketing.service.domain.repositoryinterface.ServiceRepositoryInterface
import eu.zensarel.sdkticketing.validation.domain.repositoryinterface.ValidationRepositoryInterface

/**
 * Kept from shrinking so the generated implementation can still find this class and its DAO
 * accessors by name.
 */
@Keep
abstract class AppDatabase : RoomDatabase() {

    abstract fun tariffDao(): TariffDao

    /**
     * Room generates each accessor below; the returned interfaces serve as the DAOs for their
     * tables.
     */
    abstract fun validationDao(): ValidationRepositoryInterface

    abstract fun purchaseTariffDao(): PurchaseHistoryRepositoryInterface

    abstract fun serviceDao(): ServiceRepositoryInterface

    abstract fun serviceContextInformationDao(): ServiceContextInformationRepositoryInterface
}
