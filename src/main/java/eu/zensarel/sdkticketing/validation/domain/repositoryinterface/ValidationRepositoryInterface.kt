package eu.zensarel.sdkticketing.validation.domain.repositoryinterface

import androidx.annotation.Keep

import eu.zensarel.sdkticketing.validation.domain.entities.Dump
import eu.zensarel.sdkticketing.validation.domain.entities.Validation

@Keep
interface ValidationRepositoryInterface {

    /**
     * Returns null when this service has no stored validation.
     */
    fun getLastValidationElementForServiceId(serviceId: Int): Validation?

    fun getValidationsAndDumpForArchive(archived: Boolean): Array<Validation>?

    fun deleteValidationFor(validationId: String)

    /**
     * Dumps are deleted by their own id, separately from the validation that refers to them.
     */
    fun deleteDumpFor(dumpId: String)

    fun insertValidation(validation: Validation)

    fun update(validation: Validation)

    fun insertDump(dump: Dump)
}
