package eu.zensarel.hce

import eu.zensarel.diagnostics.ErrorLogger

object ErrorLoggingConsumer : ql.c_2 {
    /**
     * Any error that is not a Throwable makes the cast throw.
     */
    override fun accept(error: Any) {
        ErrorLogger.logException(error as Throwable)
    }
}
