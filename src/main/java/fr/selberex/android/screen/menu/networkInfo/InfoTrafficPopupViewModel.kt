/*
 * Backs a popup that shows a traffic warning for one line, or for the whole network when the model
 * has no line, with a toggle for alerts. The first state comes from the model and the stored
 * subscription status. Each emission of network info rebuilds the state from the line's first
 * message and a text template picked by that message's scope. Both sources merge into one eagerly
 * started StateFlow, and toggleAlert writes only the mutable source, so its updates reach the UI
 * through that merge.
 */
package fr.selberex.android.screen.menu.networkInfo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import fr.selberex.android.repository.system.SystemRepositoryApi
import fr.selberex.android.ui.lineWarning.LineWarningPictoViewModel
import fr.selberex.android.usecase.ToggleSubscriptionResult
import fr.selberex.android.repository.infoTraffic.InfoTrafficRepositoryInterface
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import notification.NotificationService

/**
 * The model is supplied for each popup through Factory.create; the other dependencies are
 * injected.
 */
class InfoTrafficPopupViewModel @AssistedInject constructor(
    @Assisted private val model: GarneTiaLineWarning,
    infoTrafficRepository: InfoTrafficRepositoryInterface,
    private val notificationUseCase: NotificationService,
    private val systemRepository: SystemRepositoryApi,
) : ViewModel() {

    @AssistedFactory
    interface Factory {
        fun create(model: GarneTiaLineWarning): InfoTrafficPopupViewModel
    }

    data class State(
        val subscribed: Boolean,
        val url: String?,
        val title: Any?,
        val information: String?,
        val line: LineWarningPictoViewModel.LineKey?,
    )

    /**
     * This is the seed state: the subscription is read for the line's text, or for all when there
     * is no line, and the text fields stay null until mappedFlow emits.
     */
    private val mutableState: MutableStateFlow<State> =
        MutableStateFlow(
            State(
                subscribed = model.line?.let { line -> notificationUseCase.isSubscribed(line.text) }
                    ?: notificationUseCase.isSubscribedToAll(),
                url = null,
                title = null,
                information = null,
                line = model.line,
            )
        )

    private val mappedFlow: Flow<State> =
        infoTrafficRepository.getNetworkInfo(false).map {
            // Only the first message of the line's first emitted list is used; with no line,
            // message stays null and the model's own values apply.
            val message = model.line?.let { text ->
                infoTrafficRepository
                    .getLineMessages(text.text)
                    .first()
                    ?.firstOrNull()
            }

            // The template is looked up as "<scope>.tpl", falling back to the global one
            val infoTrafficTemplate = systemRepository.getPreferenceValue(
                message?.scope?.let { scope -> "$scope.tpl" } ?: "global.tpl"
            ) ?: "%s %s"

            val title: Any? = model.line?.let {
                message?.title?.split(":")?.lastOrNull()?.trim() ?: model.title
            } ?: model.title

            // The title and content fill the template in that order, so "%s %s" with "Delays" and
            // "Works" gives "Delays Works".
            val description: String =
                String.format(Locale.getDefault(), infoTrafficTemplate, title, message?.content ?: model.content)

            State(
                subscribed = model.line?.let { line -> notificationUseCase.isSubscribed(line.text) }
                    ?: notificationUseCase.isSubscribedToAll(),
                url = model.line?.let { message?.url } ?: model.url,
                title = model.line?.let { title } ?: model.title,
                information = description,
                line = model.line,
            )
        }

    /**
     * Whichever source emitted last wins, which is why mappedFlow reads the subscription status
     * again itself.
     */
    val state: StateFlow<State> = merge(mutableState, mappedFlow)
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = mutableState.value,
        )

    /**
     * A NotRegister result is dropped and leaves the state unchanged. Any other result sets
     * subscribed to true only for Subscribe, copying state.value so the texts already loaded are
     * kept. Each call starts a new collection in viewModelScope.
     */
    fun toggleAlert() {
        (if (mutableState.value.line == null) {
            notificationUseCase.toggleSubscription("network_info")
        } else {
            notificationUseCase.toggleSubscription(mutableState.value.line?.text ?: "")
        })
            .filter { it != ToggleSubscriptionResult.NotRegister }
            .map { it == ToggleSubscriptionResult.Subscribe }
            .onEach { subscribed ->
                mutableState.value = state.value.copy(subscribed = subscribed)
            }
            .launchIn(viewModelScope)
    }

}
