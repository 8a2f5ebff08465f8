/*
 * Contract for keeping TariffInfo records locally, scoped by service id. Single and list lookups
 * return nullable results, and clear empties the store.
 */
package eu.zensarel.sdkticketing.tariff.domain.repositoryinterface

import androidx.annotation.Keep

import eu.zensarel.sdkticketing.tariff.domain.entities.TariffInfo

@Keep
interface TariffRepositoryInterface {
    fun insert(tariffInfo: TariffInfo)
    fun getAllTariffInfoFor(serviceId: String): Array<TariffInfo>?
    fun getTariffInfoFor(tariffId: String, serviceId: String): TariffInfo?
    fun update(tariffInfo: TariffInfo)
    fun clear()

}
