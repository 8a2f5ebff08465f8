package eu.zensarel.tariff

import androidx.room.Delete
import androidx.room.Update
import androidx.room.Query
import androidx.room.OnConflictStrategy
import androidx.room.Insert
import androidx.room.Dao
import eu.zensarel.dto.TariffInfo

/**
 * Storage of the tariffs received from the gateway, keyed by tariff id and service id.
 */
@Dao
interface TariffDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(tariffInfo: TariffInfo)

    @Delete
    fun delete(tariffInfo: TariffInfo)

    @Query("SELECT * FROM TariffInfo WHERE tariffId = :tariffId AND serviceId = :serviceId LIMIT 1")
    fun findTariffInfo(tariffId: String, serviceId: String): TariffInfo?

    @Query("SELECT * FROM TariffInfo WHERE serviceId = :serviceId")
    fun getTariffs(serviceId: String): List<TariffInfo>

    @Query("DELETE FROM TariffInfo")
    fun deleteAll()
}
