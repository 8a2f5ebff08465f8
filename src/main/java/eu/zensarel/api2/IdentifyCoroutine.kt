/*
 * Awaits MainScope.identifyAsync for the identifier and stores its code in callback.resultCode;
 * any exception is only logged, which leaves resultCode unchanged.
 */
package eu.zensarel.api2

import eu.zensarel.challenge.MainScope
import eu.zensarel.diagnostics.ErrorLogger
import eu.zensarel.model.AppletResult

suspend fun identifyCoroutine(callback: AppletResult, context: HceApi, identifier:String) {

    try {
        val idResult = MainScope.identifyAsync(context.context.applicationContext, identifier)
        callback.resultCode = idResult.await()
    } catch (e:Exception) {

        ErrorLogger.logException(e)
    }
}
