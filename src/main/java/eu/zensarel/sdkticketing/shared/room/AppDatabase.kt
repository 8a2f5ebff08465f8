/*
 * Declares the Room database with six entity tables: validations, dumps, services, purchase
 * history, tariff info and service context information. It exposes five DAO accessors, and Room
 * generates their implementations. Fields that Room cannot store directly are converted through
 * DataBaseComplexFieldConverter.
 */
package eu.zensarel.sdkticketing.shared.room

import androidx.annotation.Keep
import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import eu.zensarel.dto.TariffInfo
import eu.zensarel.sdkticketing.purchasehistory.domain.entities.PurchaseHistory
import eu.zensarel.sdkticketing.service.domain.entities.Service
import eu.zensarel.sdkticketing.types.services.ServiceContextInformation
import eu.zensarel.sdkticketing.validation.domain.entities.Dump
import eu.zensarel.sdkticketing.validation.domain.entities.Validation
import eu.zensarel.tariff.TariffDao
import eu.zensarel.sdkticketing.purchasehistory.domain.repositoryinterface.PurchaseHistoryRepositoryInterface
import eu.zensarel.sdkticketing.service.domain.repositoryinterface.ServiceContextInformationRepositoryInterface
import eu.zensarel.sdkticketing.service.domain.repositoryinterface.ServiceRepositoryInterface
import eu.zensarel.sdkticketing.validation.domain.repositoryinterface.ValidationRepositoryInterface

/**
 * The version is 1 and no schema is exported. Changing any entity's columns therefore needs a
 * higher version and a migration, or Room rejects the existing database when it opens.
 */
@Keep
@Database(
    entities = [Validation::class, Dump::class, Service::class, PurchaseHistory::class, TariffInfo::class, ServiceContextInformation::class],
    version = 1,
    exportSchema = false
)
@TypeConverters(DataBaseComplexFieldConverter::class)
abstract class AppDatabase : RoomDatabase() {

    abstract fun tariffDao(): TariffDao

    /**
     * Room generates these repository interface types as DAOs, so their methods define the queries
     * run on the tables above.
     */
    abstract fun validationDao(): ValidationRepositoryInterface

    abstract fun purchaseTariffDao(): PurchaseHistoryRepositoryInterface

    abstract fun serviceDao(): ServiceRepositoryInterface

    abstract fun serviceContextInformationDao(): ServiceContextInformationRepositoryInterface
}
