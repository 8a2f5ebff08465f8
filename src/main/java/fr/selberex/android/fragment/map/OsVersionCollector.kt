/*
 * Compares the device's OS and app versions with the required ones from upstream, and emits an
 * update action downstream, or nothing when the app is current.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.FlowCollector
import fr.selberex.android.model.OSVersion

internal class OsVersionCollector(
    private val collector: FlowCollector<Any?>,
    private val viewModel: OldMapViewModel
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val osVersion = value as OSVersion
        val device = viewModel.deviceInfo
        // Outdated app: one action when the OS is below the required one, another when it is not
        val action: CarpoolErrorAction? = when {
            // For example, OS 8 below the required 9 with app code 10 below 12 gives Website,
            // while OS 10 with the same app code gives PlayStore.
            device.osVersion.toInt() < osVersion.android.os && device.appVersionCode < osVersion.android.appVersion -> CarpoolErrorAction.Website(
                OpenWebsiteAction(viewModel)
            )
            device.appVersionCode < osVersion.android.appVersion && device.osVersion.toInt() >= osVersion.android.os -> CarpoolErrorAction.PlayStore(
                OpenPlayStoreAction(viewModel)
            )

            else -> null
        }
        if (action != null) collector.emit(action)
    }
}
