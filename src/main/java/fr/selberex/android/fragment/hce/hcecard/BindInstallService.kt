/*
 * Chooses which Int flow a collector forwards once a service list arrives: the repository's
 * install flow, a single success code, or nothing.
 */
package fr.selberex.android.fragment.hce.hcecard

import android.util.Log
import eu.zensarel.sdkticketing.types.functionexecution.ServiceListReturnedData
import fr.selberex.android.repository.hce.HceRepository
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach

suspend fun FlowCollector<Int>.bindInstallService(model:HceCardViewModel, it: ServiceListReturnedData) {
    // A status of 0 or 1 anywhere takes priority over status 2, so a list with both goes to
    // install, and an empty list emits nothing.
    val hasInstall = it.serviceList.any { it.status == 0 || it.status == 1 }
    val hasLink = it.serviceList.any { it.status == 2 }
    if (hasInstall) emitAll(model.hceRepository.installService.onEach { Log.d("HCEDebug", "|--> VIEWMODEL HceCardVM installService $it") })
    else if (hasLink) emitAll(flowOf(HceRepository.ExecutionCode.SUCCESSFUL_OPERATION.value))
    else emitAll(emptyFlow())
}
