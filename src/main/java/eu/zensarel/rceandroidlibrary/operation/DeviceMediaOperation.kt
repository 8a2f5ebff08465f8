package eu.zensarel.rceandroidlibrary.operation

import eu.zensarel.rceandroidlibrary.gateway.executeForResult
import eu.zensarel.rceandroidlibrary.gateway.mediaSerialNumber
import eu.zensarel.rceandroidlibrary.network.ApiClientProvider
import eu.zensarel.rceandroidlibrary.shared.entities.support.MediaManager
import kotlin.jvm.internal.Ref

/**
 * Fetches the manager details (contracts, after-sales) of the card read last.
 */
internal class DeviceMediaOperation(private val controller: MediaOperationController, private val manager: Ref.ObjectRef<MediaManager>) {
    fun call(): Result<MediaManager> =
        ApiClientProvider.getInstance(controller.context)?.getOtherWrapper(controller.contextWebApiInstance)
            ?.getManagerMedia(controller.contextWebApiInstance, mediaSerialNumber, 0)
            .executeForResult<MediaManager>()
            .onSuccess { manager.element = it }
}
