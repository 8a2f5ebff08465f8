/*
 * Builds the personal-information screen state from the signed-in user's info, the stored profile
 * picture and the first record of the ticketing account, then turns that state into labelled text
 * lines. checkCarpoolLinkState must be called before the description getters can show data. Until
 * its combined flow emits, the state stays Loading and every getter falls back to a no-info or
 * empty text. Two separate state flows are held: one for the screen content, including the no-card
 * popup flag, and one for the optional link dialog. The change actions read the current Loaded
 * state to choose between opening the link dialog and raising the no-card popup.
 */
package fr.selberex.android.screen.account.userInfo

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import fr.selberex.android.R
import fr.selberex.android.extension.flowInto
import fr.selberex.android.model.federation.TicketingAddress
import fr.selberex.android.model.federation.TicketingBank
import fr.selberex.android.model.UserInfo
import fr.selberex.android.repository.account.AccountRepositoryInterface
import fr.selberex.android.repository.codechallenge.KeyCloackRepositoryInterface
import fr.selberex.android.repository.codechallenge.UserInfoResponse
import app.common.BitmapHolder
import app.ticketing.TicketingResult
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import fr.selberex.android.repository.resources.ResourcesRepositoryInterface
import fr.selberex.android.extension.formatDate

/**
 * My personal information: the signed-in user (Keycloak user info) and the profile picture. The
 * address and bank come from the ticketing account's record; without them the user is asked to link
 * a card.
 */
@HiltViewModel
class UserInfoViewModel @Inject constructor(
    private val keyCloackRepository: KeyCloackRepositoryInterface,
    private val accountRepository: AccountRepositoryInterface,
    private val resourcesRepository: ResourcesRepositoryInterface
) : ViewModel() {
    /**
     * Starts as Loading and is written by the combined flow and by copy() in the popup handlers.
     */
    private val mutableState = MutableStateFlow<UserViewState>(UserViewState.Loading)
    /**
     * Null means no link dialog is shown; it is separate from mutableState, so opening a link
     * dialog leaves showNoCardDialog untouched.
     */
    private val mutableDialog = MutableStateFlow<LinkDialogState?>(null)

    /**
     * Eager sharing starts at construction with the current value as the initial one, so the
     * getters below can read value synchronously.
     */
    val userViewState = mutableState.stateIn(viewModelScope, SharingStarted.Eagerly, mutableState.value)
    val carpoolLinkViewState = mutableDialog.stateIn(viewModelScope, SharingStarted.Eagerly, mutableDialog.value)

    val screenName: String
        get() = "UserInfoScreen"
    val analyticsScreenName: String
        get() = "InfoAccountScreen"

    /**
     * combine waits until both the successful user info and the picture have emitted once, then
     * rebuilds the state whenever either emits. Non-success user info responses are dropped by
     * filterIsInstance. The ticketing record is read once per rebuild via firstOrNull, and any
     * result other than a TicketingSuccess leaves address and bank null. Each call launches
     * another collection in viewModelScope.
     */
    fun checkCarpoolLinkState() {
        combine(
            keyCloackRepository.userInfo.filterIsInstance<UserInfoResponse.Success>(),
            accountRepository.getPicture()
        ) { userInfo, picture ->
            val record = accountRepository.ticketing().firstOrNull() as? TicketingResult.TicketingSuccess
            // Only the first address is shown; an empty list yields null, which addressDescription
            // renders as the no-info text.
            val address = record?.adresses?.firstOrNull() as? TicketingAddress
            // A picture with no bitmap gives a null avatar, and showNoCardDialog falls back to its
            // default false on every rebuild.
            UserViewState.Loaded(userInfo.userInfo, picture.bitmap?.let { BitmapHolder(it) }, address, record?.bank)
        }.flowInto(mutableState).launchIn(viewModelScope)
    }

    /**
     * Computed from the current state value at access time rather than observed, so callers must
     * read it again after userViewState changes. Example: Loaded with an address gives the label,
     * then full address, complement and zip code with town joined by ", ". Loading or a null
     * address gives the label followed by the no-info text.
     */
    val addressDescription: String get() {
        return when (val uiState = userViewState.value) {
            is UserViewState.Loaded -> {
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

    /**
     * Same fallback as addressDescription, but only the iban is shown after the label.
     */
    val bankDescription: String get() {
        return when (val uiState = userViewState.value) {
            is UserViewState.Loaded -> {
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
     * A null birthdate makes let return null, which orEmpty turns into an empty string. That is
     * the same result as while Loading, so the line is blank rather than showing the no-info text.
     */
    val birthDateDescription: String get() {
        return when (val uiState = userViewState.value) {
            is UserViewState.Loaded -> {
                uiState.user.birthdate?.let {
                    resourcesRepository.getString(R.string.date_of_birth) + ": " + it.formatDate("dd/MM/yyyy")
                }
            }
            else -> ""
        }.orEmpty()
    }

    /**
     * Empty while Loading or when the user has no email; otherwise the label, a colon and the raw
     * email.
     */
    val mailDescription: String get() {
        return when (val uiState = userViewState.value) {
            is UserViewState.Loaded -> {
                uiState.user.email?.let {
                    resourcesRepository.getString(R.string.mail) + ": $it"
                }
            }
            else -> ""
        }.orEmpty()
    }

    /**
     * Same empty-string fallback as mailDescription, applied to the phone number.
     */
    val phoneDescription: String get() {
        return when (val uiState = userViewState.value) {
            is UserViewState.Loaded -> {
                uiState.user.phone?.let {
                    resourcesRepository.getString(R.string.phone) + ": $it"
                }
            }
            else -> ""
        }.orEmpty()
    }

    /**
     * Does nothing while Loading; copy keeps the loaded data and only clears the popup flag.
     */
    fun hideNoCardDialog() {
        (userViewState.value as? UserViewState.Loaded)?.let {
            mutableState.value = it.copy(showNoCardDialog = false)
        }
    }

    // Editable accounts (those with their ticketing record) are sent to the website, the others get
    // the no-card popup
    fun onChangeAddressDialog() = onChangeDialog("https://account.transit.example/fr/mon-espace/adresse/modifier")

    fun onChangeBankDialog() = onChangeDialog("https://account.transit.example/fr/mon-espace/mes-informations-de-paiement/modifier")

    /**
     * Either an address or a bank is enough to treat the account as editable. With address null
     * and bank set, the link dialog opens with the given url. With both null, the no-card popup
     * flag is raised instead.
     */
    private fun onChangeDialog(url: String) {
        (userViewState.value as? UserViewState.Loaded)?.let {
            // Nothing happens while Loading.
            when (it.address != null || it.bank != null) {
                true -> mutableDialog.value = LinkDialogState(
                    resourcesRepository.getString(R.string.profile_change_info),
                    R.string.profile_website,
                    url
                )
                else -> mutableState.value = it.copy(showNoCardDialog = true)
            }
        }
    }

    fun onContactInfoDialog() {
        mutableDialog.value = LinkDialogState(
            resourcesRepository.getString(R.string.profile_change_form),
            R.string.profile_change_form2,
            "https://www.transit.example/nos-plus/contact"
        )
    }

    /**
     * Clears only the link dialog; the no-card popup is closed through hideNoCardDialog.
     */
    fun onDialogDismiss() {
        mutableDialog.value = null
    }

    /**
     * A null uri (the picker cancelled) keeps the picture.
     */
    fun onPictureSelected(uri: Uri?) {
        // The stored picture is copied over; the picture flow of checkCarpoolLinkState then shows it.
        uri?.let { accountRepository.loadPicture(it.toString()).launchIn(viewModelScope) }
    }

    /**
     * buttonText is a string resource id, not text.
     */
    data class LinkDialogState(
        val message: String,
        val buttonText: Int,
        val webUrl: String
    )

    /**
     * Loading is the starting value of mutableState. Loaded carries the nullable ticketing data
     * that decides which dialog the change actions open.
     */
    sealed class UserViewState {
        data object Loading: UserViewState()
        data class Loaded(
            val user: UserInfo,
            val avatar: BitmapHolder?,
            val address: TicketingAddress?,
            val bank: TicketingBank?,
            val showNoCardDialog: Boolean = false
        ): UserViewState()
    }
}
