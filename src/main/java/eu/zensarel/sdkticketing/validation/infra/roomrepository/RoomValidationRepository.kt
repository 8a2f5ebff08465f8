/*
 * Wraps the Room DAO for validations and their dumps, logging failures instead of throwing them.
 * Reads pass straight through, while writes and deletes sit in try/catch blocks. Every update also
 * prunes archived validations created more than an hour earlier, deleting each one's dump row
 * before the validation row.
 */
package eu.zensarel.sdkticketing.validation.infra.roomrepository

import androidx.annotation.Keep

import eu.zensarel.diagnostics.ErrorLogger
import eu.zensarel.diagnostics.StringUtils
import eu.zensarel.sdkticketing.validation.domain.entities.Dump
import eu.zensarel.sdkticketing.validation.domain.entities.Validation
import eu.zensarel.sdkticketing.validation.domain.repositoryinterface.ValidationRepositoryInterface

import java.util.Date

/**
 * The DAO may be null; then every ?. call is skipped, so reads return null and writes, deletes and
 * pruning do nothing.
 */
@Keep
class RoomValidationRepository(
    private val validationDatabaseDao: ValidationRepositoryInterface?
) {

    /**
     * Runs only from update. With now = 10,000,000 ms the cut-off is 6,400,000, so a row created
     * at 6,000,000 is removed and one at 7,000,000 kept. A creation date that parseDate cannot
     * read falls back to now, so such rows are never removed.
     */
    private fun checkIfWeCanRemoveSomeOldValidations() {
        try {
            val validationListArchived = getValidationsAndDumpForArchive(true)
            if (validationListArchived.isNullOrEmpty())
                return

            // Archived validations created more than one hour ago are removed
            val upper = Date().time
            // 1000 * 60 * 60 = 3,600,000 ms, one hour; the Int product is widened to Long when
            // subtracted.
            val lower = (upper - 1000 * 60 * 60)
            val validationsToRemove = validationListArchived.map { validation ->
                val date = StringUtils.parseDate(validation.validationCreationDate)?.time ?: Date().time
                if (date < lower) validation else null
            }.filterNotNull()

            if (validationsToRemove.isEmpty())
                return

            for (validation in validationsToRemove) {
                deleteValidationFor(validation)
            }
        } catch (exception: Exception) {
            ErrorLogger.logException(exception)
        }
    }

    /**
     * The dump delete has its own try, so a failing dump delete still lets the validation row go;
     * a validation without a dump or dumpId goes straight to its own delete.
     */
    private fun deleteValidationFor(validation: Validation) {
        try {
            validation.dump?.let { dump ->
                dump.dumpId?.let { dumpId ->
                    try {
                        validationDatabaseDao?.deleteDumpFor(dumpId)
                    } catch (exception: Exception) {
                        ErrorLogger.logException(exception)
                    }
                }
            }
            validationDatabaseDao?.deleteValidationFor(validation.validationId)
        } catch (exception: Exception) {
            ErrorLogger.logException(exception)
        }
    }

    fun getLastValidationElementForServiceId(serviceId: Int): Validation? {
        return validationDatabaseDao?.getLastValidationElementForServiceId(serviceId)
    }

    fun getValidationsAndDumpForArchive(
        archived: Boolean
    ): Array<Validation>? {
        return validationDatabaseDao?.getValidationsAndDumpForArchive(archived)
    }

    /**
     * Catches Throwable rather than Exception, so even errors raised by the insert are logged and
     * not thrown.
     */
    fun storeDump(dump: Dump) {
        try {
            validationDatabaseDao?.insertDump(dump)
        } catch (exception: Throwable) {
            ErrorLogger.logException(exception)
        }
    }

    fun storeValidation(validation: Validation) {
        try {
            validationDatabaseDao?.insertValidation(validation)
        } catch (exception: Throwable) {
            ErrorLogger.logException(exception)
        }
    }

    /**
     * Pruning runs after the update, so a row this call marks archived is already seen by the same
     * pass; an update that throws skips pruning.
     */
    fun update(validation: Validation) {
        try {
            validationDatabaseDao?.update(validation)
            checkIfWeCanRemoveSomeOldValidations()
        } catch (exception: Exception) {
            ErrorLogger.logException(exception)
        }
    }

}
