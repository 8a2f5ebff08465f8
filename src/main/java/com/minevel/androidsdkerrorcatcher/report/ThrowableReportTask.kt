package com.minevel.androidsdkerrorcatcher.report

import kotlinx.coroutines.CoroutineScope

/**
 * Reports one throwable (an Error too) to the error catcher.
 */
class ThrowableReportTask(private val throwable: Throwable) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = throwable.postEnvelope()
}
