/*
 * Runs the SDK service deletion and records the returned execution code as a logged network
 * request. It then sends that code to the producer scope supplied by the caller.
 */
package fr.selberex.android.repository.hce

import fr.selberex.android.datasource.room.entity.NetworkRequest
import fr.selberex.android.extension.emitValue
import kotlinx.coroutines.channels.ProducerScope

internal suspend fun HceRepository.deleteService(producerScope: ProducerScope<Int>) {
    sdk.deleteService()
        .also { executionCode ->
            systemRepository.executeRequest(
                NetworkRequest.Builder("HCE deleteService")
                    .apply {
                        // The same execution code serves as the response code and is the only
                        // parameter written to the log.
                        setResponseCode(executionCode)
                        appendLog(
                        """
                        Params
                        ----------
                        deleteService : $executionCode
                    """
                        )
                    }
                    .build()
            )
            // Emission happens after executeRequest returns, so the request has been recorded
            // before any collector sees the code.
            producerScope.emitValue(executionCode)
        }
}
