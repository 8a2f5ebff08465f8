/*
 * Room DAO for the Validation and Dump tables: lookups by service or by archive flag, deletes by
 * id, and inserts that overwrite rows with the same key. Dump rows are deleted on their own, so a
 * caller removing a validation must delete its dump separately.
 */
package eu.zensarel.sdkticketing.validation.domain.repositoryinterface

import androidx.room.Update
import androidx.room.Query
import androidx.room.OnConflictStrategy
import androidx.room.Insert
import androidx.room.Dao
import androidx.annotation.Keep

import eu.zensarel.sdkticketing.validation.domain.entities.Dump
import eu.zensarel.sdkticketing.validation.domain.entities.Validation

@Keep
@Dao
interface ValidationRepositoryInterface {

    /**
     * Returns the single newest row for the service, or null when the service has none.
     */
    @Query("SELECT * FROM Validation WHERE Validation.serviceId == :serviceId ORDER BY Validation.validationCreationDate DESC LIMIT 1")
    fun getLastValidationElementForServiceId(serviceId: Int): Validation?

    @Query("SELECT * FROM Validation WHERE Validation.archived == :archived")
    fun getValidationsAndDumpForArchive(archived: Boolean): Array<Validation>?

    @Query("DELETE FROM Validation WHERE validationId = :validationId")
    fun deleteValidationFor(validationId: String)

    @Query("DELETE FROM Dump WHERE dumpId = :dumpId")
    fun deleteDumpFor(dumpId: String)

    /**
     * With REPLACE, inserting a validation whose key already exists overwrites that row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertValidation(validation: Validation)

    /**
     * Matches on primary key; a validation with no stored row changes nothing.
     */
    @Update
    fun update(validation: Validation)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDump(dump: Dump)
}
