/*
 * Awaits IoScope.instantiateAsync for the identifier with the application context and writes its
 * code to callback.resultCode; exceptions are only logged and resultCode stays unchanged.
 */
package eu.zensarel.api2

import eu.zensarel.challenge.IoScope
import eu.zensarel.diagnostics.ErrorLogger
import eu.zensarel.model.AppletResult

suspend fun instantiateCoroutine(callback: AppletResult, context:HceApi, identifier:String) {

    try {
        val result = IoScope.instantiateAsync(context.context.applicationContext, identifier)
        callback.resultCode = result.await()
    } catch (e:Exception) {

        ErrorLogger.logException(e)
    }
}
