/*
 * Drops null camera values from a stream, so downstream collectors receive only non-null
 * CameraInfo. Each collect call collects upstream anew, and the order of the non-null values is
 * kept.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CameraInfoNotNullFlow(private val upstream: Flow<CameraInfo?>) : Flow<CameraInfo> {
    override suspend fun collect(collector: FlowCollector<CameraInfo>) {
        upstream.collect(object : FlowCollector<CameraInfo?> {
            override suspend fun emit(value: CameraInfo?) {
                if (value != null) {
                    collector.emit(value)
                }
            }
        })
    }
}
