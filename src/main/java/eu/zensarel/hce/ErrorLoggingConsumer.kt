/*
 * RxJava error handler that logs each received error as a Throwable.
 */
package eu.zensarel.hce

import eu.zensarel.diagnostics.ErrorLogger
import io.reactivex.functions.Consumer

object ErrorLoggingConsumer : Consumer<Any> {
    override fun accept(error: Any) {
        ErrorLogger.logException(error as Throwable)
    }
}
