/*
 * Drives the HCE wallet card screen by turning repository flows into one State that holds the card
 * view, a popup and the connexion dialog flag. onResume opens a fresh session scope, maps the HCE
 * session, network and NFC availability onto the card state, and then, if NFC is enabled, calls
 * onCreateSupport. onCreateSupport chains client id, account, tickets and active-card lookups into
 * a shared card-creation flow. It then branches that flow into linking, installation and tutorial
 * flows that each write their own card state. Every collector runs in sessionScope, so each resume
 * cancels the previous session's collectors before new ones start.
 */
package fr.selberex.android.screen.distribution.hce.wallet

import account.AccountUseCase
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.selberex.android.extension.updateState
import fr.selberex.android.extension.withState
import fr.selberex.android.repository.hce.HceRepositoryApi
import fr.selberex.android.ui.alert.AlertEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.plus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flattenMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import network.NetworkRepositoryApi
import nfc.NfcRepositoryApi
import ticketing.TicketingRepositoryApi

/**
 * Manage the HCE wallet card view
 */
class HceWalletCardViewModel(
	private val accountUseCase: AccountUseCase,
	private val ticketingRepository: TicketingRepositoryApi,
	private val hceRepository: HceRepositoryApi,
	private val nfcRepository: NfcRepositoryApi,
	private val networkRepository: NetworkRepositoryApi,
) : ViewModel() {

	/**
	 * The popup is cleared by dismissPopup, by the failed client id branch and by the reset in
	 * onResume, while dialogConnexionRequired is cleared by dismissDialogConnexion and that same
	 * reset.
	 */
	data class State(
		val card: CardState,
		val popup: AlertEvent? = null,
		val dialogConnexionRequired: Boolean = false,
	)

	// State of the card presented
	sealed interface CardState {
		data object Loading : CardState
		data object NoNFC : CardState
		data object NoNetwork : CardState
		data object Link : CardState
		data object InstallationError : CardState

		data object NoCard : CardState
		data object Welcome : CardState

		data object Tickets : CardState
		data object eCardIssue : CardState

		data object Incompatible : CardState

		data object Invalidated : CardState
	}


	private val state = MutableStateFlow(State(CardState.Loading))
	/**
	 * The handlers build each update by copying uiState.value, so fields an update does not name
	 * keep their current values.
	 */
	val uiState = state.stateIn(viewModelScope, SharingStarted.Eagerly, State(CardState.Loading))

	// Scope of the collectors started on resume, renewed on each resume
	private var sessionScope: CoroutineScope = viewModelScope

	fun dismissPopup() {
		state.updateState(uiState.value.copy(popup = null), viewModelScope)
	}

	fun dismissDialogConnexion() {
		state.updateState(uiState.value.copy(dialogConnexionRequired = false), viewModelScope)
	}

	/**
	 * Ensure all assert needed to display the tickets pages are meet
	 */
	fun onCreateSupport() {
		// Keeps the Tickets card on screen when it is already shown, so rerunning on each resume
		// does not flash the loading card; any other card goes back to Loading.
		state.updateState(uiState.value.copy(card = if (uiState.value.card is CardState.Tickets) CardState.Tickets else CardState.Loading), viewModelScope)

		// Check client id
		val cardCreation = ticketingRepository.getClientId()
			.flatMapLatest { isSuccess ->
				if (isSuccess) accountUseCase.executeWith()
				else flow { // Dismiss the error on getClientId return
					state.updateState(uiState.value.copy(popup = null), viewModelScope)
					emit(accountUseCase.execute())
				}
			}
			.onEach {
				hceRepository.getActiveCard()
			}
			.flatMapLatest { account ->
				if (account is SecurityStatus)
					// Only a SecurityStatus account loads its tickets; any other account value
					// passes on unchanged and is dropped by the Success filter below, which stops
					// the chain.
					ticketingRepository.getTickets(account.supportID)
				else flowOf(account)
			}
			.filterIsInstance<Resource.Success<Unit>>()
			.flatMapLatest {
				// After tickets load, the active card is read again, and only a card with HCE
				// enabled that is not empty is built. With a replay of 1, the shared status
				// reaches the collectors below even when they subscribe after it was emitted.
				hceRepository.getActiveCard()
			}
			.filter { card -> card.hceStatus && !card.isEmpty }
			.flatMapLatest { card -> hceRepository.buildCard(card.epc, card.index) }
			.onEach { hceRepository.getCardStatus() }
			.shareIn(
				sessionScope,
				SharingStarted.Eagerly,
				replay = 1
			)

		// A DISABLED status shows the Link card, shows every link error response as a popup, and
		// re-reads the account only for error responses.
		val linkUser = cardCreation
			.filter { status -> status == CachedCardState.DISABLED }
			.onEach { state.updateState(uiState.value.copy(card = CardState.Link), viewModelScope) }
			.flatMapLatest { // Link the support with user account
				hceRepository.linkError()
					.onEach { response ->
						state.updateState(uiState.value.copy(popup = AlertEvent.Popup(response.data.message)), viewModelScope)
					}
					.filter { it.data.isError }
					.flatMapLatest { // No connexion has to be show the dialog connexion
						accountUseCase.execute()
					}
					.onEach { account ->
						if (account is Anonymous || account is NeedExtInfo)
							// Anonymous and NeedExtInfo accounts are asked to sign in through the
							// connexion dialog.
							state.updateState(uiState.value.copy(dialogConnexionRequired = true), viewModelScope)
					}
			}
			.shareIn(sessionScope, SharingStarted.Eagerly, replay = 1)


		// The flow is cold, so each collection from stopCreation waits for a new link success,
		// installs the card and re-reads the active card; a newer trigger cancels the previous
		// wait.
		val flowCardSetup = hceRepository.linkSuccess()
			.flatMapLatest {
				hceRepository.installHceCard()
			}
			.flatMapLatest {
				hceRepository.getActiveCard()
			}

		// Setup starts either when creation reports INSTALLING or when the link branch emits after
		// an error, and flatMapLatest keeps only one setup running at a time.
		val stopCreation = flowOf(
			cardCreation
				.filter { status -> status == CachedCardState.INSTALLING },
			linkUser
		).flattenMerge()
			.flatMapLatest { flowCardSetup }
			.onEach { hceRepository.getCardStatus() }
			.shareIn(sessionScope, SharingStarted.Eagerly, replay = 1)

		// Display according to linked card
		stopCreation
			.flatMapLatest {
				// The linked card decides the view: an empty active card shows NoCard, and any
				// other shows Tickets.
				hceRepository.getActiveCard()
			}
			.map { card ->
				uiState.value.copy(card = if (card.isEmpty) CardState.NoCard else CardState.Tickets)
			}
			.withState(state)
			.launchIn(sessionScope)

		// wait user to complete tutorial
		stopCreation
			.flatMapLatest {
				// Tutorial.End switches to Tickets whatever card is currently shown.
				hceRepository.tutorialEventFlow
			}
			.filter { it is Tutorial.End }
			.map { uiState.value.copy(card = CardState.Tickets) }
			.withState(state)
			.launchIn(sessionScope)

		stopCreation
			.filter { status -> status == CachedCardState.INSTALLING }
			.map { uiState.value.copy(card = CardState.Welcome) }
			.withState(state)
			.launchIn(sessionScope)

		cardCreation
			.filter { status -> status == CachedCardState.INSTALLING }
			.onEach {
				// Start card setup
				hceRepository.getCardStatus()
			}
			.launchIn(sessionScope)

		// An INVALIDATED status from card creation shows the Invalidated card.
		cardCreation
			.filter { status -> status == CachedCardState.INVALIDATED }
			.map { uiState.value.copy(card = CardState.Invalidated) }
			.withState(state)
			.launchIn(sessionScope)

	}

	/**
	 * onCreateSupport launches its shared flows in sessionScope, so it relies on this method
	 * renewing that scope first.
	 */
	fun onResume() {
		// Stop the collectors of the previous resume before starting new ones
		if (sessionScope !== viewModelScope) sessionScope.cancel()
		// On the first resume sessionScope is still viewModelScope, which must not be cancelled.
		// The new Job is a child of the ViewModel's Job, so clearing the ViewModel stops the
		// session, while cancelling the session leaves viewModelScope running.
		sessionScope = viewModelScope + Job(viewModelScope.coroutineContext[Job])

		// Reset the view to loading unless the tickets are displayed
		if (state.value.card !is CardState.Tickets)
			// Replaces the whole State, so a pending popup or connexion dialog is dropped too.
			state.value = State(CardState.Loading)

		// HCE/NFC
		hceRepository.startSession()
			.map { response ->
				uiState.value.copy(
					card = when (response) {
						HceSessionState.Incompatible -> CardState.Incompatible
						HceSessionState.Invalid -> CardState.Invalidated
						// Installing shows NoCard until the card creation branches move it to
						// Welcome or Tickets.
						HceSessionState.Installing -> CardState.NoCard
						HceSessionState.Installed -> {
							if (uiState.value.card is CardState.Tickets) CardState.Tickets
							else CardState.NoCard
						}// Keep Displaying Ticket card

						HceSessionState.Welcome -> CardState.Welcome

						HceSessionState.NotAvailable -> CardState.InstallationError
					}
				)
			}
			.withState(state)
			.launchIn(sessionScope)

		// Network
		val sharedAvailableNetwork = networkRepository.internetAccessState()
			.shareIn(sessionScope, SharingStarted.Eagerly, replay = 1)

		// Network available check
		sharedAvailableNetwork
			.filter { it }
			.flatMapLatest {
				// When the network is back, NFC availability is checked: no NFC shows NoNFC, and
				// otherwise Tickets is kept or any other card, for example NoNetwork, returns to
				// Loading.
				nfcRepository.nfcAvailability()
			}
			.map { response ->
				uiState.value.copy(card = if (!response) CardState.NoNFC else if (uiState.value.card is CardState.Tickets) CardState.Tickets else CardState.Loading)
			}
			.withState(state)
			.launchIn(sessionScope)

		// Losing the network shows NoNetwork, even over the Tickets card.
		sharedAvailableNetwork
			.filterNot { it }
			.map { uiState.value.copy(card = CardState.NoNetwork) }
			.withState(state)
			.launchIn(sessionScope)


		// Card creation starts only if NFC is enabled at resume time; otherwise the card stays as
		// set by the session and network flows.
		if (hceRepository.isNfcEnabled()) onCreateSupport()
	}


}
