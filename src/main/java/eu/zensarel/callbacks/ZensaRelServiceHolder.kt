/*
 * Process-wide holder for an optional ZensaRelServiceImpl: language changes are forwarded to it
 * and logged if they throw, and each read logs the instance's identity hash.
 */
package eu.zensarel.callbacks

import eu.zensarel.diagnostics.ErrorLogger
import eu.zensarel.diagnostics.StringUtils

object ZensaRelServiceHolder{
    @JvmField
    var service : ZensaRelServiceImpl? = null



    fun setLanguage(language: String){
        try {
            service?.language = language
            service?.setNewLanguage(language)
        }catch (e : Exception)
        {
            ErrorLogger.logException(e)
        }
    }

    fun getService() : ZensaRelServiceImpl?{
        StringUtils.logModuleUsage("ZENSAREL SERVICE MEMORY ADDRESS ${System.identityHashCode(service)}")

        return service
    }
}
