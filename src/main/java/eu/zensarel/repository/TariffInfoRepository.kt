/*
 * Wraps a nullable TariffDao to insert, look up, list by service and delete tariff records; with a
 * null DAO, writes are skipped, lookups return null and listing returns an empty list.
 */
package eu.zensarel.repository

import eu.zensarel.dto.TariffInfo
import eu.zensarel.tariff.TariffDao

class TariffInfoRepository(
    private val database: TariffDao?
) {

    fun insertTariffInfo(tariffInfo: TariffInfo) {
        database?.insert(tariffInfo)
    }

    fun deleteTariffInfo(tariffInfo: TariffInfo) {
        database?.delete(tariffInfo)
    }

    fun findTariffInfo(tariffId: String,serviceId:String): TariffInfo? {
        return database?.findTariffInfo(tariffId,serviceId)
    }

    fun getTariffs(serviceId: String) = database?.getTariffs(serviceId) ?: emptyList()

    fun deleteAll() {
        database?.deleteAll()
    }
}
