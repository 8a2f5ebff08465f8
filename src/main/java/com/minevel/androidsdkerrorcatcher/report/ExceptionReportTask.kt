package com.minevel.androidsdkerrorcatcher.report

import kotlinx.coroutines.CoroutineScope

/**
 * Reports one exception to the error catcher.
 */
class ExceptionReportTask(private val exception: Exception) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = exception.postEnvelope()
}
