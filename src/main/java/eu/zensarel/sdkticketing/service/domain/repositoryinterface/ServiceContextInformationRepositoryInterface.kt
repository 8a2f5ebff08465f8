/*
 * Room DAO for ServiceContextInformation rows, whose queries select and delete by an Int
 * serviceId; RoomServiceContextInformationRepository wraps it with null and exception guards.
 */
package eu.zensarel.sdkticketing.service.domain.repositoryinterface

import androidx.room.Update
import androidx.room.Query
import androidx.room.OnConflictStrategy
import androidx.room.Insert
import androidx.room.Dao
import androidx.annotation.Keep

import eu.zensarel.sdkticketing.types.services.ServiceContextInformation

@Keep
@Dao
interface ServiceContextInformationRepositoryInterface {
    /**
     * REPLACE means a row whose primary key already exists is deleted and rewritten instead of
     * failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(serviceContextInformation: ServiceContextInformation)
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(serviceContextInformations: Array<ServiceContextInformation>)
    @Update
    fun update(serviceContextInformation: ServiceContextInformation)
    @Query("DELETE FROM ServiceContextInformation WHERE serviceId = :serviceId")
    fun deleteContextServiceInformationFor(serviceId: Int)
    @Query("DELETE FROM ServiceContextInformation")
    fun clear()
    @Query("SELECT * FROM ServiceContextInformation")
    fun getServiceContextInformations(): Array<ServiceContextInformation>
    /**
     * Returns null when no row has this serviceId; if several match, Room returns the first.
     */
    @Query("SELECT * FROM ServiceContextInformation WHERE serviceId = :serviceId")
    fun getServiceContextInformationFor(serviceId: Int): ServiceContextInformation?
}
