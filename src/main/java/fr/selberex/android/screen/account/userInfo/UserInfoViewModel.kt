/*
 * Drives the account info screen. onResume tracks a screen event and merges user info, the picture
 * and the first address and bank of the stored entity into an Idle state. The text helpers read
 * whichever state is current at call time. Two flows are exposed: the screen state and an optional
 * dialog carrying string resources and a web address. The change handlers either set that dialog
 * or, when the entity is not editable, raise the no-card flag. Popup and picture updates only take
 * effect once the state is Idle.
 */
package fr.selberex.android.screen.account.userInfo

import analytics.AnalyticsRepository
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.selberex.android.R
import fr.selberex.android.extension.flowInto
import fr.selberex.android.model.federation.TicketingAddress
import fr.selberex.android.model.federation.TicketingBank
import fr.selberex.android.rest.UserInfoRest
import app.common.BitmapHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import fr.selberex.android.repository.resources.ResourcesRepositoryInterface
import screen.ScreenAware
import screen.ScreenEvents
import usecase.AccountUseCase
import fr.selberex.android.extension.formatDate

class UserInfoViewModel(
    private val accountUseCase: AccountUseCase,
    private val analyticsRepository: AnalyticsRepository,
    private val resourcesRepository: ResourcesRepositoryInterface
) : ViewModel(), ScreenAware {
    /**
     * Starts as Loading, so the text helpers return only their fallback text until the first
     * combined emission arrives.
     */
    private val mutableState = MutableStateFlow<UiState>(UiState.Loading)
    private val mutableDialog = MutableStateFlow<AccountDialogInfo?>(null)

    /**
     * Eager sharing with the current value as the initial value lets the helpers read state.value
     * synchronously right away.
     */
    val state = mutableState.stateIn(viewModelScope, SharingStarted.Eagerly, mutableState.value)
    val dialogInfo = mutableDialog.stateIn(viewModelScope, SharingStarted.Eagerly, mutableDialog.value)

    override val screenName: String
        get() = "UserInfoScreen"
    override val analyticsScreenName: String
        get() = "InfoAccountScreen"

    fun onResume() {
        analyticsRepository.track(ScreenEvents.screenEvent(this@UserInfoViewModel))
        // Emits a new Idle state whenever either userInfo or picture emits, and each onResume call
        // launches a further collection in viewModelScope.
        combine(
            accountUseCase.userInfo(),
            accountUseCase.picture()
        ) { userInfo, picture ->
            val userInfoEntity = accountUseCase.userInfoEntity().firstOrNull()
            // Only the first address is shown, and an empty list gives null.
            val address = userInfoEntity?.addresses?.firstOrNull()
            val bank = userInfoEntity?.bank

            // Building a fresh Idle state resets showNoCardPopup to its default of false.
            UiState.Idle(userInfo, picture, address, bank)
        }.flowInto(mutableState).launchIn(viewModelScope)
    }

    /**
     * With an address the result reads "<profile_address>: fullAddress, complementAndAdditionnal,
     * zipCodeAndTown"; with no address, or while Loading, it reads "<profile_address>:
     * <profile_no_info>".
     */
    fun addressText(): String {
        return when (val uiState = state.value) {
            is UiState.Idle -> {
                val address = uiState.address
                if (address != null)
                    resourcesRepository.getString(R.string.profile_address) + ": " + address.fullAddress + ", " + address
                        .complementAndAdditionnal + ", " + address.zipCodeAndTown
                else
                    resourcesRepository.getString(R.string.profile_address) + ": " + resourcesRepository.getString(
                        R.string.profile_no_info
                    )
            }
            else -> resourcesRepository.getString(R.string.profile_address) + ": " + resourcesRepository.getString(
                R.string.profile_no_info
            )
        }
    }

    fun bankText(): String {
        return when (val uiState = state.value) {
            is UiState.Idle -> {
                val bank = uiState.bank
                if (bank != null)
                    resourcesRepository.getString(R.string.profile_bank) + ": " + bank.iban
                else
                    resourcesRepository.getString(R.string.profile_bank) + ": " + resourcesRepository.getString(
                        R.string.profile_no_info
                    )
            }
            else -> resourcesRepository.getString(R.string.profile_bank) + ": " + resourcesRepository.getString(
                R.string.profile_no_info
            )
        }
    }

    /**
     * Unlike address and bank, a missing birth date or a non-Idle state gives "" rather than the
     * no-info label, because orEmpty turns the null from let into an empty string.
     */
    fun birthDateText(): String {
        return when (val uiState = state.value) {
            is UiState.Idle -> {
                uiState.userInfo.birthDate?.let {
                    // Formatted with the pattern dd/MM/yyyy, so 5 March 1990 becomes "05/03/1990".
                    resourcesRepository.getString(R.string.date_of_birth) + ": " + it.formatDate("dd/MM/yyyy")
                }
            }
            else -> ""
        }.orEmpty()
    }

    /**
     * Follows the same empty-string rule as birthDateText.
     */
    fun emailText(): String {
        return when (val uiState = state.value) {
            is UiState.Idle -> {
                uiState.userInfo.email?.let {
                    resourcesRepository.getString(R.string.mail) + ": $it"
                }
            }
            else -> ""
        }.orEmpty()
    }

    /**
     * Follows the same empty-string rule as birthDateText.
     */
    fun phoneText(): String {
        return when (val uiState = state.value) {
            is UiState.Idle -> {
                uiState.userInfo.phone?.let {
                    resourcesRepository.getString(R.string.phone) + ": $it"
                }
            }
            else -> ""
        }.orEmpty()
    }

    /**
     * Has no effect while the state is Loading.
     */
    fun dismissNoCardPopup() {
        (state.value as? UiState.Idle)?.let {
            mutableState.value = it.copy(showNoCardPopup = false)
        }
    }

    // Editable accounts are sent to the website, the others get the no-card popup
    fun onChangeAddressDialog() {
        // Each click launches a new collection of the entity flow, and every emission repeats the
        // decision, so the dialog or the popup can be set again later.
        accountUseCase.userInfoEntity().onEach { userInfoEntity ->
            when(userInfoEntity.isEditable) {
                true -> {
                    AccountDialogInfo(
                        R.string.profile_change_info,
                        R.string.profile_website,
                        "https://account.transit.example/fr/mon-espace/adresse/modifier"
                    ).also {
                        mutableDialog.value = it
                    }
                }
                else -> {
                    (state.value as? UiState.Idle)?.let {
                        // While the state is still Loading, a non-editable account gets no popup.
                        mutableState.value = it.copy(showNoCardPopup = true)
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Follows the same logic as onChangeAddressDialog but targets the payment information page.
     */
    fun onChangeBankDialog() {
        accountUseCase.userInfoEntity().onEach { userInfoEntity ->
            when(userInfoEntity.isEditable) {
                true -> {
                    AccountDialogInfo(
                        R.string.profile_change_info,
                        R.string.profile_website,
                        "https://account.transit.example/fr/mon-espace/mes-informations-de-paiement/modifier"
                    ).also {
                        mutableDialog.value = it
                    }
                }
                else -> {
                    (state.value as? UiState.Idle)?.let {
                        mutableState.value = it.copy(showNoCardPopup = true)
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Sets the dialog unconditionally, whatever the account's editability.
     */
    fun onChangeFormClicked() {
        mutableDialog.value = AccountDialogInfo(
            R.string.profile_change_form,
            R.string.profile_change_form2,
            "https://www.transit.example/nos-plus/contact"
        )
    }

    fun dismissDialog() {
        // Setting the value to null is what clears dialogInfo for observers.
        mutableDialog.value = null
    }

    fun onPictureSelected(uri: Uri?) {
        // flatMapLatest switches to a fresh picture flow on each upload emission and cancels the
        // previous one.
        accountUseCase.uploadPicture(uri.toString()).flatMapLatest {
            accountUseCase.picture()
        }.onEach { picture ->
            (state.value as? UiState.Idle)?.let {
                // The new picture is applied only to an Idle state; while Loading it is dropped
                // here.
                mutableState.value = it.copy(picture = picture)
            }
        }.launchIn(viewModelScope)
    }

    /**
     * label and buttonLabel are string resource ids, and url is the web address carried with them.
     */
    data class AccountDialogInfo(
        val label: Int,
        val buttonLabel: Int,
        val url: String
    )

    sealed class UiState {
        data object Loading: UiState()
        /**
         * Because showNoCardPopup defaults to false, each rebuild in onResume hides the popup.
         */
        data class Idle(
            val userInfo: UserInfoRest,
            val picture: BitmapHolder,
            val address: TicketingAddress?,
            val bank: TicketingBank?,
            val showNoCardPopup: Boolean = false
        ): UiState()
    }
}
