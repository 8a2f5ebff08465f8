/*
 * Room DAO for Service rows, looked up and deleted by a String serviceId; RoomServiceRepository
 * wraps it.
 */
package eu.zensarel.sdkticketing.service.domain.repositoryinterface

import androidx.room.Update
import androidx.room.Query
import androidx.room.OnConflictStrategy
import androidx.room.Insert
import androidx.room.Dao
import androidx.annotation.Keep

import eu.zensarel.sdkticketing.service.domain.entities.Service

@Keep
@Dao
interface ServiceRepositoryInterface {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(service: Service)
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(services: Array<Service>)
    @Update
    fun update(service: Service)
    @Query("DELETE FROM Service WHERE serviceId = :serviceId")
    fun deleteServiceFor(serviceId: String)
    @Query("DELETE FROM Service")
    fun clear()
    @Query("SELECT * FROM Service")
    fun getServices(): Array<Service>
    @Query("SELECT * FROM Service WHERE serviceId = :serviceId")
    fun getServiceFor(serviceId: String): Service?
}
