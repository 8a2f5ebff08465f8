/*
 * Runs the HCE card screen: the fragment passes its UI event flows to bind(), and the view model
 * joins them with repository flows into coroutine chains that are collected in viewModelScope.
 * Most chains end by emitting a State into one replayed shared flow, which the screen reads
 * without repeats through sharedState; menu visibility, renewal need, the connection alert, the
 * PassEasy intent and click relays each get their own flow. The wasDisplayed flag, written by the
 * resume chain, is read by several filters to separate first-time creation and linking from the
 * path taken once a tarif list has been loaded. Card creation runs token refresh, product
 * localisation refresh and card creation, then either user linking or tarif installation, each
 * step replacing the previous through flatMapLatest. Each call to bind launches another full set
 * of collectors.
 */
package fr.selberex.android.fragment.hce.hcecard

import android.content.Intent

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import eu.zensarel.sdkticketing.corelibfunctions.common.returnedenum.GlobalReturnEnum
import eu.zensarel.sdkticketing.types.functionexecution.LoadedTariffListReturnedData
import javax.inject.Inject

import fr.selberex.android.extension.collectIn
import fr.selberex.android.extension.emitTo
import fr.selberex.android.extension.hasCard
import fr.selberex.android.extension.isInvalidated
import fr.selberex.android.passeasy.presentation.models.read.ConnectivityStatus
import fr.selberex.android.repository.authorisation_access.AuthorisationAccessRepositoryInterface
import fr.selberex.android.repository.codechallenge.KeyCloackRepositoryInterface
import fr.selberex.android.repository.hce.HceRepository
import fr.selberex.android.repository.hce.HceRepositoryInterface
import fr.selberex.android.repository.network.NetworkRepositoryInterface
import fr.selberex.android.repository.passeasy.PassEasyRepositoryInterface
import fr.selberex.android.repository.productlocalization.ProductLocalizationRepositoryInterface
import fr.selberex.android.repository.system.SystemRepositoryInterface

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flattenMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn

@Suppress("TooManyFunctions", "LargeClass")
@HiltViewModel
class HceCardViewModel @Inject constructor(
    internal val passEasyRepository: PassEasyRepositoryInterface,
    internal val hceRepository: HceRepositoryInterface,
    internal val authorisationAccessRepository: AuthorisationAccessRepositoryInterface,
    internal val networkRepository: NetworkRepositoryInterface,
    internal val productLocalizationRepository: ProductLocalizationRepositoryInterface,
    internal val keyCloackRepository: KeyCloackRepositoryInterface,
    internal val systemRepository: SystemRepositoryInterface
) : ViewModel() {

    /**
     * Screen modes that the chains in bind emit into _state: for example, Creation and Link come
     * from the creation chains, Error from a null card, Invalidated from an invalidated installed
     * card, and Tickets or Welcome from the installed-card check.
     */
    enum class State {
        Welcome,
        Creation,
        Link,
        Tickets,
        Rooted,
        Error,
        NoNetwork,
        InstallationError,
        PassEasyDetected,
        Invalidated,
        ECardIssue,
    }

    /**
     * No replay and no buffer, so an intent emitted while nothing is collecting is dropped, and
     * emitting suspends until current collectors take it.
     */
    private val _openPassEasy = MutableSharedFlow<Intent>()
    val openPassEasy = _openPassEasy.asSharedFlow()

    /**
     * replay = 1 lets a screen that subscribes late still get the latest state;
     * distinctUntilChanged on the public side turns two Welcome emissions in a row from different
     * chains into one.
     */
    private val _state = MutableSharedFlow<State>(replay = 1)
    val sharedState = _state.asSharedFlow()
        .distinctUntilChanged()

    /**
     * Starts false, so the menu stays hidden until the first state has been mapped to a
     * visibility.
     */
    private val _menuVisible = MutableStateFlow(false)
    val sharedMenuVisible = _menuVisible.asStateFlow()

    /**
     * Click relays have no replay, so a click forwarded while the screen is not collecting is
     * lost.
     */
    private val _menuClick = MutableSharedFlow<Unit>()
    val sharedMenuClick = _menuClick.asSharedFlow()

    private val _historyClick = MutableSharedFlow<Unit>()
    val sharedHistoryClick = _historyClick.asSharedFlow()

    private val _couponClick = MutableSharedFlow<Unit>()
    val sharedCouponClick = _couponClick.asSharedFlow()

    /**
     * Fed by two chains: the display check and the ticket-cell renewal check.
     */
    private val _needRenew = MutableSharedFlow<Boolean>()
    val sharedNeedRenew = _needRenew.asSharedFlow()

    private val _showAlertConnexion = MutableSharedFlow<Boolean>()
    val sharedShowAlertConnexion = _showAlertConnexion.asSharedFlow()

    /**
     * Plain field, not a flow: filters read it at the moment each element passes, so their results
     * depend on when the resume chain last wrote it.
     */
    internal var wasDisplayed = false

    fun bind(
        onTicketEasy: Flow<Unit>,
        onCardCreation: Flow<Unit>,
        onMenuClick: Flow<Unit>,
        onHistoryClick: Flow<Unit>,
        onCouponClick: Flow<Unit>,
        onRetryCreation: Flow<Unit>,
        isDisplayed: Flow<Boolean>,
        onResume: Flow<Unit>
    ) {

        // flatMapMerge keeps earlier subscriptions, so each resume adds another collector of
        // loadedTarifList. The flag is sticky: with a previous value of false, a null list gives
        // false and a non-null list gives true; after that, a null list still gives true because
        // the previous value is ORed in.
        onResume
            .flatMapMerge { hceRepository.loadedTarifList }
            .map { loadedTarifList ->
                loadedTarifList to wasDisplayed
            }
            .map { (loadedTarifList, displayed) ->
                loadedTarifList != null || displayed
            }
            .onEach { displayed ->
                wasDisplayed = displayed
            }
            .collectIn(viewModelScope)

        // hasCardIssue() is called once, when bind runs, and flowOf wraps that single result, so
        // later changes are not observed here.
        HceCardViewModelBindCardIssueMap(BindCardIssueFilter(flowOf(hceRepository.hasCardIssue())))
            .emitTo(_state)
            .collectIn(viewModelScope)

        // Each execution code that asks for a connection is mapped to a show or hide value for the
        // alert.
        val connexionRequired: Flow<HceRepository.ExecutionCode> = hceRepository.connexionRequired
        HceCardViewModelBindShowAlertMap(connexionRequired)
            .emitTo(_showAlertConnexion)
            .collectIn(viewModelScope)

        // Emits true only when the screen is displayed and a tarif list has already been seen; for
        // example, displayed = true before any list has loaded emits false.
        isDisplayed
            .map { displayed ->
                displayed && wasDisplayed
            }
            .emitTo(_needRenew)
            .collectIn(viewModelScope)

        // Reads the deduplicated state, so visibility is only recomputed when the state actually
        // changes.
        HceCardViewModelBindMenuVisibleMap(sharedState)
            .emitTo(_menuVisible)
            .collectIn(viewModelScope)

        // hasTicketEasy is read once at bind time and wrapped in flowOf, so only that value is
        // checked.
        HceCardViewModelBindPassEasyMap(BindTicketEasyFilter(flowOf(passEasyRepository.hasTicketEasy)))
            .emitTo(_state)
            .collectIn(viewModelScope)

        // Collects hasInstalledCard separately from the installed-card chain below; only
        // invalidated answers pass, and the other answers are handled further down.
        hceRepository.hasInstalledCard.map { it.isInvalidated() }
            .filter { invalidated ->
                invalidated
            }
            .map { State.Invalidated }
            .emitTo(_state)
            .collectIn(viewModelScope)

        // Opens the PassEasy screen.
        PassEasyIntentFlow(onTicketEasy, this)
            .emitTo(_openPassEasy)
            .collectIn(viewModelScope)

        // Being a StateFlow, connectionChange gives its current status as soon as it is collected.
        // Before any display, CONNECTED sets Welcome; once wasDisplayed is true, connectivity no
        // longer drives the state.
        val connectionChange: StateFlow<ConnectivityStatus> = networkRepository.connectionChange
        connectionChange
            .filter { status -> !wasDisplayed && status == ConnectivityStatus.CONNECTED }
            .map { State.Welcome }
            .emitTo(_state)
            .collectIn(viewModelScope)
        // The complementary filter: any status other than CONNECTED reaches the no-network
        // mapping, and only before display.
        HceCardViewModelBindNoNetworkMap(connectionChange.filter { status -> !wasDisplayed && status != ConnectivityStatus.CONNECTED })
            .emitTo(_state)
            .collectIn(viewModelScope)

        // Checks the installed card once at start and again on each retry
        val installedCard = flowOf(flowOf(Unit), onRetryCreation)
            .flattenMerge()
            .flatMapMerge { hceRepository.hasInstalledCard }
            .onEach { }
            .shareIn(viewModelScope, SharingStarted.Eagerly)
        // Root takes priority: a rooted device (the SDK runs the device checks and answers its
        // rooted-device code) shows Rooted even when a card is installed.
        val rooted = installedCard.map { installed ->
            installed.executionCode == GlobalReturnEnum.TELEPHONE_ROOTED_OR_ENVIRONMENT_NOT_SECURED.code
        }
        // Every check answer reaches this chain as a boolean; the filter and map here decide which
        // answers become a state, and non-rooted answers are handled by the next chain.
        HceCardViewModelBindRootedMap(BindRootedFilter(rooted))
            .emitTo(_state)
            .collectIn(viewModelScope)
        // Non-rooted answers: a card that hasCard() gives Tickets, otherwise Welcome.
        installedCard
            .filter { installed -> installed.executionCode != GlobalReturnEnum.TELEPHONE_ROOTED_OR_ENVIRONMENT_NOT_SECURED.code }
            .map { installed -> if (installed.hasCard()) State.Tickets else State.Welcome }
            .emitTo(_state)
            .collectIn(viewModelScope)

        // Whether the first of the tickets shown needs renewing, each with its product
        HceCardViewModelBindNeedRenewMap(HceCardViewModelBindTicketCellsMap(BindTicketsStateFilter(sharedState).flatMapLatest { hceRepository.loadedTarifList }, this))
            .emitTo(_needRenew)
            .collectIn(viewModelScope)

        sharedState
            .filter { state ->
                state == State.Error
            }
            .collectIn(viewModelScope)

        // Three triggers are merged and run concurrently: the start check at bind, a retry (only
        // before display and only if the latest state is not already Creation; first() waits for a
        // state if none has been emitted yet) and the creation button through the connection
        // filter. flatMapLatest means a new trigger cancels the steps still running for the
        // previous one. A null token or null localisations drops the element, so no card result
        // follows and the state stays Creation.
        val cardCreation = flowOf(
            BindStartedCreationFilter(flowOf(Unit), this),
            onRetryCreation
                .filter { !wasDisplayed }
                .filter { sharedState.first() != State.Creation },
            BindConnectedFilter(onCardCreation, this)
        )
            .flattenMerge()
            .onEach {
                hceRepository.startCreation
            }
            .onEach {
                // Emitted before the network steps, so the creation screen shows while the token
                // and localisations refresh.
                _state.emit(State.Creation)
            }
            .flatMapLatest {
                keyCloackRepository.refreshToken
            }
            .onEach { }
            .filter { token ->
                token != null
            }
            .flatMapLatest {
                // Called inside flatMapLatest, so each non-null token starts a fresh refresh.
                productLocalizationRepository.refresh()
            }
            .onEach { }
            .filter { productLocalizations ->
                productLocalizations != null
            }
            .flatMapLatest {
                // The card as the service list gives it once installed (the product
                // localisations are now the repository's, read by the ticket cells)
                hceRepository.createCard()
            }
            .onEach {
                hceRepository.stopCreation
            }
            .shareIn(
                scope = viewModelScope,
                started = SharingStarted.Eagerly,
                replay = 1,
            )

        // Only a non-null card created before display goes to linking; replay = 1 lets the
        // installation chain get the link result even when it subscribes later.
        val linkUser = cardCreation
            .filter { card ->
                card != null && !wasDisplayed
            }
            .onEach {
                // Link is shown before the linkUser flow is subscribed.
                _state.emit(State.Link)
            }
            .flatMapLatest {
                hceRepository.linkUser
            }
            .onEach { }
            .shareIn(
                scope = viewModelScope,
                started = SharingStarted.Eagerly,
                replay = 1,
            )

        // The tarif list, asked again once if the first answer failed
        val tarifs = hceRepository.tarifList
            .flatMapLatest { tarifList -> flow { bindTarifList(this@HceCardViewModel, tarifList) } }

        // Both routes end in tarif installation: a card created while already displayed, or a
        // finished user link. The card's service is installed where the service list gives it
        // uninstalled; a failed installation asks for the tarif list again.
        val installTarifs = flowOf(
            cardCreation
                .filter { card ->
                    card != null && wasDisplayed
                },
            linkUser
        )
            .flattenMerge()
            .flatMapLatest { tarifs }
            .onEach { }
            .flatMapLatest { hceRepository.hasInstalledCard }
            .flatMapLatest { serviceList -> flow { bindInstallService(this@HceCardViewModel, serviceList) } }
            .flatMapLatest { code -> flow { bindTarifCode(this@HceCardViewModel, code) } }
            .onEach {
                hceRepository.stopCreation
            }
            .shareIn(
                scope = viewModelScope,
                started = SharingStarted.Eagerly,
                replay = 1,
            )

        // Installed: the card's tickets
        HceCardViewModelBindTicketsMap(
            BindZeroCodeFilter(installTarifs)
                .flatMapLatest { code -> flow { HceCardViewModelBindLoadedTarifListFlatMapLatest(this@HceCardViewModel)(this, code) } }
                .filterIsInstance<LoadedTariffListReturnedData>()
        )
            .emitTo(_state)
            .collectIn(viewModelScope)

        // Reads the same replayed installation result as the tickets chain, so one installation
        // code is offered to both the success mapping and the error mapping.
        HceCardViewModelBindInstallationErrorMap(BindGenericErrorFilter(installTarifs))
            .emitTo(_state)
            .collectIn(viewModelScope)

        // A null card before display ends here; the Error state comes from the next chain.
        cardCreation
            .filter { card ->
                card == null && !wasDisplayed
            }
            .onEach { }
            .onEach {
                hceRepository.stopCreation
            }
            .collectIn(viewModelScope)

        // Every null card sets Error, whether or not the screen was already displayed; the replay
        // on cardCreation also hands this chain the last result.
        cardCreation
            .filter { card ->
                card == null
            }
            .map { State.Error }
            .emitTo(_state)
            .collectIn(viewModelScope)

        // Each relay emits into a flow with no buffer, so a click waits until current collectors
        // of that flow have taken it.
        onMenuClick.emitTo(_menuClick).collectIn(viewModelScope)
        onHistoryClick.emitTo(_historyClick).collectIn(viewModelScope)
        onCouponClick.emitTo(_couponClick).collectIn(viewModelScope)
    }
}
