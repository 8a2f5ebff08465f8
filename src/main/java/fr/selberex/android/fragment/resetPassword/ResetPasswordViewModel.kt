package fr.selberex.android.fragment.resetPassword

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import fr.selberex.android.extension.emitTo
import fr.selberex.android.repository.webview.WebViewRepositoryInterface
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn

@HiltViewModel
class ResetPasswordViewModel @Inject constructor(webViewRepository: WebViewRepositoryInterface) : ViewModel() {

    private val backEvents = MutableSharedFlow<Unit>()
    val sharedBack = backEvents.asSharedFlow()

    var url: String = webViewRepository.resetPasswordURL

    fun bind(onBack: Flow<Unit>) {
        onBack.emitTo(backEvents).launchIn(viewModelScope)
    }
}
