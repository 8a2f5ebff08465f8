package fr.selberex.android.screen.account.changePhone

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import fr.selberex.android.R
import fr.selberex.android.model.CountryCode
import fr.selberex.android.repository.account.AccountRepositoryInterface
import fr.selberex.android.repository.codechallenge.KeyCloackRepositoryInterface
import fr.selberex.android.repository.codechallenge.UserInfoResponse
import fr.selberex.android.repository.resources.ResourcesRepositoryInterface
import fr.selberex.android.ui.alert.AlertEvent
import fr.selberex.common.model.ApiResult
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The phone number's change: the field starts with the account's number; a country puts its dial
 * code in front of the national number; a number of 9 to 15 digits can be sent.
 */
@HiltViewModel
class ChangePhoneViewModel @Inject constructor(
    private val accountRepository: AccountRepositoryInterface,
    private val keyCloackRepository: KeyCloackRepositoryInterface,
    private val resourcesRepository: ResourcesRepositoryInterface,
) : ViewModel() {

    data class PhoneField(val text: String = "", val contentDescription: String = "")

    data class UiState(val phoneField: PhoneField = PhoneField(), val isCountryMenuExpanded: Boolean = false) {
        val isValidateEnabled: Boolean
            get() = phoneField.text.removePrefix("+").let { number -> number.all { it.isDigit() } && number.length in 9..15 }
    }

    private val state = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = state.asStateFlow()

    private val alerts = MutableSharedFlow<AlertEvent>()
    val alertEvents: SharedFlow<AlertEvent> = alerts.asSharedFlow()

    private var loaded = false

    /** Fills the field once with the account's number. */
    fun onResume() {
        if (loaded) return
        loaded = true
        viewModelScope.launch {
            val phone = keyCloackRepository.userInfo.filterIsInstance<UserInfoResponse.Success>().first().userInfo.phone
            if (state.value.phoneField.text.isEmpty()) onTextFieldChange(phone)
        }
    }

    fun onTextFieldChange(text: String) {
        val number = text.filter { it.isDigit() || it == '+' }
        state.update { it.copy(phoneField = PhoneField(number, resourcesRepository.getString(R.string.profile_phone) + ": $number")) }
    }

    fun setCountryMenuExpanded(expanded: Boolean) = state.update { it.copy(isCountryMenuExpanded = expanded) }

    // The national number loses its leading 0 (or its former dial code)
    fun onCountrySelected(country: CountryCode) {
        val text = state.value.phoneField.text
        val national = if (text.startsWith("+")) text.drop(3) else text.removePrefix("0")
        onTextFieldChange(country.dialCode + national)
        setCountryMenuExpanded(false)
    }

    fun onValidate() {
        if (!state.value.isValidateEnabled) return
        accountRepository.updatePhone(state.value.phoneField.text).let { result ->
            viewModelScope.launch {
                alerts.emit(
                    when (result.first()) {
                        is ApiResult.Success -> AlertEvent.Success(resourcesRepository.getString(R.string.profile_phone_updated))
                        else -> AlertEvent.Message(R.string.profile_phone_error)
                    }
                )
            }
        }
    }
}
