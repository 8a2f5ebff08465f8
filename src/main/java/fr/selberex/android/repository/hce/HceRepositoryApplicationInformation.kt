/*
 * Fetches application information from the HCE API and returns that result unchanged, after
 * logging it as a network request with its execution code and formatted application details.
 */
package fr.selberex.android.repository.hce

import format.ApplicationInfoFormatter
import eu.zensarel.sdkticketing.types.functionexecution.ApplicationInformationReturnedData
import fr.selberex.android.datasource.room.entity.NetworkRequest

internal suspend fun applicationInformation(
    repository: HceRepository,
): ApplicationInformationReturnedData {
    val builder = NetworkRequest.Builder("HCE getApplicationInformation")
    return hceApi(repository).getApplicationInformation().also { result ->
        builder.setResponseCode(result.executionCode)
        builder.appendLog(ApplicationInfoFormatter.format(
            result.applicationInformation)
        )
        // The log is written inside also, so it is stored before the caller receives the result.
        systemRepository(repository).executeRequest(builder.build())
    }
}
