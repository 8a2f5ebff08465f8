package eu.zensarel.registry

import android.content.Context
import androidx.room.Room
import eu.zensarel.dto.TariffInfo
import eu.zensarel.repository.TariffInfoRepository
import eu.zensarel.sdkticketing.purchasehistory.domain.entities.PurchaseHistory
import eu.zensarel.sdkticketing.purchasehistory.domain.repositoryinterface.PurchaseHistoryRepositoryInterface
import eu.zensarel.sdkticketing.service.domain.entities.Service
import eu.zensarel.sdkticketing.service.infra.roomrepository.RoomServiceContextInformationRepository
import eu.zensarel.sdkticketing.service.infra.roomrepository.RoomServiceRepository
import eu.zensarel.sdkticketing.shared.room.AppDatabase
import eu.zensarel.sdkticketing.validation.domain.entities.Validation
import eu.zensarel.sdkticketing.validation.infra.roomrepository.RoomValidationRepository

/**
 * The SDK's local registry over its Room database: installed services, tariffs, purchase history,
 * service context information and the validations still to send.
 */
class ServiceRegistry(context: Context) {

    private val database: AppDatabase =
        Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "zensarel_sdk_database")
            .allowMainThreadQueries()
            .fallbackToDestructiveMigration()
            .build()

    var roomServiceContextInformationRepository: RoomServiceContextInformationRepository? =
        RoomServiceContextInformationRepository(database.serviceContextInformationDao())

    private val roomServiceRepository = RoomServiceRepository(database.serviceDao())
    private val tariffInfoRepository = TariffInfoRepository(database.tariffDao())
    val validationRepository = RoomValidationRepository(database.validationDao())
    val newPurchaseHistoryService: PurchaseHistoryHolder? = PurchaseHistoryHolder(database.purchaseTariffDao())

    /** Holds the purchase history storage. */
    class PurchaseHistoryHolder(val repository: PurchaseHistoryRepositoryInterface) {
        val purchaseHistoryRepository: PurchaseHistoryRepositoryInterface get() = repository
    }

    fun appDatabase(): AppDatabase = database

    fun getRoomRepository(): RoomServiceRepository? = roomServiceRepository

    fun getTariffInfoRepository(): TariffInfoRepository? = tariffInfoRepository

    fun getPurchaseHistoryHolder(): PurchaseHistoryHolder? = newPurchaseHistoryService

    val services: List<Service> get() = roomServiceRepository.getServices().toList()

    fun getAllServices(): List<Service> = services

    fun getService(serviceId: String): Service? = roomServiceRepository.getServiceFor(serviceId)

    fun findService(serviceId: String): Service? = getService(serviceId)

    fun updateServiceSerial(serviceId: String, serialNumber: String) =
        roomServiceRepository.updateServiceSerialNumberWith(serviceId, serialNumber)

    fun storeToken(serviceId: String, token: String) {
        val service = getService(serviceId) ?: return
        roomServiceRepository.update(service.apply { zensarelToken = token })
    }

    fun saveTariffInfo(tariffInfo: TariffInfo, serviceId: String) {
        tariffInfoRepository.findTariffInfo(tariffInfo.tariffId, serviceId)
            ?.let { tariffInfoRepository.deleteTariffInfo(it) }
        tariffInfoRepository.insertTariffInfo(tariffInfo.apply { this.serviceId = serviceId })
    }

    fun register(tariffInfo: TariffInfo, serviceId: String) = saveTariffInfo(tariffInfo, serviceId)

    fun getServiceContext(serviceId: Int) = roomServiceContextInformationRepository?.getServiceContextInformationFor(serviceId)

    fun getTariffs(serviceId: String): List<TariffInfo> = tariffInfoRepository.getTariffs(serviceId)

    fun findTariff(tariffId: String, serviceId: String) = findTariffInfo(tariffId, serviceId)

    fun findTariffInfo(tariffId: String, serviceId: String): TariffInfo? =
        tariffInfoRepository.findTariffInfo(tariffId, serviceId)

    fun savePurchaseHistory(purchaseHistory: PurchaseHistory) {
        val repository = database.purchaseTariffDao()
        if (repository.getPurchaseHistoryFor(purchaseHistory.transactionId) == null) {
            repository.insert(purchaseHistory)
        } else {
            repository.update(purchaseHistory)
        }
    }

    fun findPurchaseHistory(transactionId: String): PurchaseHistory? =
        database.purchaseTariffDao().getPurchaseHistoryFor(transactionId)

    /** Validations not yet accepted by the server. */
    val validations: Array<Validation>? get() = validationRepository.getValidationsAndDumpForArchive(false)

    fun updateValidation(validation: Validation) = validationRepository.update(validation)

    companion object {
        @get:JvmName("instanceOrNull")
        @set:JvmName("instanceOrNull")
        var instance: ServiceRegistry? = null

        fun getInstance(): ServiceRegistry = instance!!

        @Synchronized
        fun getInstance(context: Context): ServiceRegistry =
            instance ?: ServiceRegistry(context).also { instance = it }
    }
}
