package com.minevel.androidsdkerrorcatcher.report

import catcher.ErrorCatcherHolder
import logging.ErrorLog
import org.json.JSONArray
import org.json.JSONObject
import java.util.UUID

/**
 * Posts the error as an envelope (envelope header, item header and event, one JSON per line).
 * Nothing is sent before the error catcher is initialized; a failed post is only logged.
 */
internal fun Throwable.postEnvelope() {
    val envelopeApi = ErrorCatcherHolder.instance?.envelopeApi ?: return
    try {
        val eventId = UUID.randomUUID().toString().replace("-", "")
        val exception = JSONObject()
            .put("type", javaClass.name)
            .put("value", message ?: "")
            .put("stacktrace", stackTraceToString())
        val event = JSONObject()
            .put("event_id", eventId)
            .put("timestamp", System.currentTimeMillis() / 1000.0)
            .put("level", "error")
            .put("platform", "java")
            .put("exception", JSONObject().put("values", JSONArray().put(exception)))
        val body = listOf(JSONObject().put("event_id", eventId), JSONObject().put("type", "event"), event)
            .joinToString("\n")
        envelopeApi.sendEnvelope(body).execute()
    } catch (e: Exception) {
        ErrorLog.log(e)
    }
}
