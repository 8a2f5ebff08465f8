/*
 * Turns each send tap into a support mail body built from device, application, support-number and
 * user details, and passes back taps on to close events. The system repository values are read
 * once at construction, while the user info and support number flows are read afresh on each send
 * through first(). Resource lookups supply the labels. Events go into private shared flows that
 * only the read-only views expose, and each call to bind starts new collectors in viewModelScope.
 */
package fr.selberex.android.fragment.system

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import fr.selberex.android.R
import fr.selberex.android.extension.mergeEvents
import fr.selberex.android.repository.codechallenge.KeyCloackRepositoryInterface
import fr.selberex.android.repository.codechallenge.UserInfoResponse
import fr.selberex.android.repository.hce.HceRepositoryInterface
import fr.selberex.android.repository.resources.ResourcesRepositoryInterface
import fr.selberex.android.repository.system.SystemRepositoryInterface
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map

/**
 * [SystemViewModel] exposes the device and application details
 * and builds the body of the support mail from them.
 */
@HiltViewModel
class SystemViewModel @Inject constructor(
    systemRepositoryInterface: SystemRepositoryInterface,
    hceRepository: HceRepositoryInterface,
    private val resourcesRepository: ResourcesRepositoryInterface,
    private val keyCloackRepository: KeyCloackRepositoryInterface
) : ViewModel() {

    /**
     * Default shared flows have no replay, so an event emitted while nothing collects the public
     * view is lost.
     */
    private val closeEvents = MutableSharedFlow<Unit>()
    private val sendMailEvents = MutableSharedFlow<String>()

    val sharedClose = closeEvents.asSharedFlow()
    val sharedSendMail = sendMailEvents.asSharedFlow()

    val appVersion = systemRepositoryInterface.appVersion
    val phoneModel = systemRepositoryInterface.phoneModel
    val manufacturer = systemRepositoryInterface.manufacturer
    val osVersion = systemRepositoryInterface.osVersion
    val product = systemRepositoryInterface.product
    /**
     * Nullable serial number, which the mail body turns into an empty string.
     */
    val supportNumber = hceRepository.applicationInformation.map { it.applicationInformation.decimalServiceSerialNumber }

    fun bind(
        onBack: Flow<Unit>,
        onSend: Flow<Unit>
    ) {
        // Each send suspends on first(): it waits for the user info flow to emit, and if that flow
        // ends without emitting, first() throws NoSuchElementException.
        onSend.map {
            val response = keyCloackRepository.userInfo
                .map { it as? UserInfoResponse.Success }
                .map { it?.userInfo }
                .first()

            // A name line and six "label: value" lines. When the response is not Success, the name
            // is empty and the body starts with a bare newline.
            String.format(
                "%s\n%s: %s\n%s: %s\n%s: %s\n%s: %s\n%s: %s\n%s: %s\n",
                response?.name.orEmpty(),
                resourcesRepository.getString(R.string.applicationVersion),
                appVersion,
                resourcesRepository.getString(R.string.manufacturer),
                manufacturer,
                resourcesRepository.getString(R.string.deviceModel),
                phoneModel,
                resourcesRepository.getString(R.string.androidVersion),
                osVersion,
                resourcesRepository.getString(R.string.supportHCE),
                supportNumber.first().orEmpty(),
                resourcesRepository.getString(R.string.product),
                product
            )
        }.mergeEvents(sendMailEvents).launchIn(viewModelScope)
        // Back taps are collected in viewModelScope, so collection stops when the ViewModel is
        // cleared.
        onBack.mergeEvents(closeEvents).launchIn(viewModelScope)
    }
}
