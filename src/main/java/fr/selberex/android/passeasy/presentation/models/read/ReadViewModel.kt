/*
 * Drives the card-reading screen: it turns UI events, network and NFC changes, a timer and in-use
 * tariff updates into one stream of wallet card states, and drives NFC reads whose progress is
 * written into readState. bind wires every flow into viewModelScope and must run before states
 * flow, since the shared flows have no replay and drop emissions made while nothing collects them.
 * Each new card state sets the reader's NFC mode, may start a read and decides whether the more
 * button shows. startReading runs a card-read script whose status and result callbacks post new
 * ReadState values and, on success, start the session.
 */
package fr.selberex.android.passeasy.presentation.models.read

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import eu.zensarel.rceandroidlibrary.library.nfc.interfaces.NfcUserInterface
import eu.zensarel.rceandroidlibrary.shared.entities.nfc.NfcStatusCode
import eu.zensarel.sdkticketing.types.functionexecution.InUseTariffInfoReturnedData
import fr.selberex.android.BuildConfig
import fr.selberex.android.R
import fr.selberex.android.extension.collectInto
import fr.selberex.android.extension.hasCard
import fr.selberex.android.fragment.loadingSuccess.LoadingSuccessViewModel
import fr.selberex.android.model.GlobalReferential
import fr.selberex.android.passeasy.data.scripts.Callback
import fr.selberex.android.passeasy.data.scripts.RCEErrorEnum
import fr.selberex.android.passeasy.domain.entities.Card
import fr.selberex.android.passeasy.domain.repositories.SessionRepository
import fr.selberex.android.passeasy.presentation.models.read.ReadViewModel.CardState.Current
import fr.selberex.android.passeasy.presentation.models.read.ReadViewModel.CardState.Hce
import fr.selberex.android.passeasy.presentation.models.read.ReadViewModel.CardState.HceNoCurrent
import fr.selberex.android.passeasy.presentation.models.read.ReadViewModel.CardState.Rce
import fr.selberex.android.passeasy.presentation.models.read.ReadViewModel.CardState.RceNoCurrent
import fr.selberex.android.repository.authorisation_access.AuthorisationAccessRepositoryInterface
import fr.selberex.android.repository.hce.HceRepositoryInterface
import fr.selberex.android.repository.network.NetworkRepositoryInterface
import fr.selberex.android.repository.nfc.NFCRepositoryInterface
import fr.selberex.android.repository.preferences.PreferencesRepositoryInterface
import fr.selberex.android.repository.rce.RceRepositoryInterface
import fr.selberex.android.repository.rce.ReadCardScriptRepositoryInterface
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.flattenMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn

/**
 * Exposes UI state through LiveData (card and read state) and shared flows (FAQ, card state, more
 * button), plus the mutable fields inUseTariff, loading and cardState, which the flows in bind
 * read and write.
 */
@HiltViewModel
class ReadViewModel @Inject constructor(
    val sessionRepository: SessionRepository,
    private val nfcRepository: NFCRepositoryInterface,
    private val authorisationAccessRepository: AuthorisationAccessRepositoryInterface,
    private val hceRepository: HceRepositoryInterface,
    private val rceRepository: RceRepositoryInterface,
    @ApplicationContext val context: Context?,
    val preferencesRepository: PreferencesRepositoryInterface,
    private val networkRepository: NetworkRepositoryInterface,
    private val readCardScriptRepository: ReadCardScriptRepositoryInterface
) : ViewModel() {

    /**
     * Each state carries the view id it shows, so a stored or restored id can be mapped back to a
     * state.
     */
    enum class CardState(val transition: Int) {
        Rce(R.id.card_rce),
        Hce(R.id.card_hce),
        Current(R.id.card_current_title_hce),
        RceNoCurrent(R.id.card_rce_no_current),
        HceNoCurrent(R.id.card_hce_no_current);

        companion object {
            /**
             * Returns the first state whose id equals integer; a null or unknown id falls back to
             * RceNoCurrent, e.g. getFromTransition(null) gives RceNoCurrent.
             */
            @JvmStatic
            fun getFromTransition(integer: Int?) = values().firstOrNull {
                it.transition == integer
            } ?: RceNoCurrent
        }
    }

    // Coroutines
    private val faqFlow = MutableSharedFlow<Unit>()
    /**
     * No replay: a state emitted while no collector is subscribed is dropped, so emissions only
     * count once bind has subscribed.
     */
    private val cardStateFlow = MutableSharedFlow<CardState>()
    private val moreButtonVisibleFlow = MutableSharedFlow<Boolean>()

    /**
     * Read from the session on each access, so it reflects the card of the latest startSession.
     */
    val card: Card?
        get() = sessionRepository.card

    // LiveData
    val cardLiveData = MutableLiveData<Card>()
    /**
     * Holds the screen's read state; every update builds a new state from the current value, so a
     * null value stays null.
     */
    val readState = MutableLiveData<ReadState>()

    // SharedFlow
    val sharedOpenFAQ = faqFlow.asSharedFlow()
    /**
     * distinctUntilChanged works per collector, so each collector in bind skips a state equal to
     * the last one it saw, e.g. Current emitted twice in a row reaches each collector once.
     */
    val sharedCardSate = cardStateFlow.asSharedFlow().distinctUntilChanged()
    val sharedMoreButtonVisible = moreButtonVisibleFlow.asSharedFlow()

    // Properties
    var inUseTariff: InUseTariffInfoReturnedData? = null
    /**
     * Set true only when a loaded tariff with a reference code switches the wallet to Hce; the
     * timer clears it after one check.
     */
    var loading = false
    /**
     * Last state seen on sharedCardSate, read by the timer filter.
     */
    private var cardState: CardState? = null

    /**
     * The screen starts in the Read state; a NullPointerException here is ignored and leaves
     * readState empty.
     */
    init {
        try {
            readState.value = Read()
        } catch (e: NullPointerException) {
        }
    }

    /**
     * Built from the last posted card, so it holds null before any read has succeeded.
     */
    fun getSuccessViewModel() = LoadingSuccessViewModel(cardLiveData.value)

    fun saveGlobalReferential(globalReferential: GlobalReferential) =
        sessionRepository.loadReferential(globalReferential)

    /**
     * Every call subscribes a new set of collectors, so a second call would make each event act
     * twice.
     */
    fun bind(
        onFAQ: Flow<Unit>,
        onClickHceCard: Flow<Unit>,
        onClickRceCard: Flow<Unit>,
        onClickCurrentCard: Flow<Unit>,
        onCurrentTitle: Flow<Unit>,
        timer: Flow<Date>
    ) {
        // Each connectivity change is applied to the current read state and the result is posted;
        // a null current state posts null.
        networkRepository
            .connectionChange
            .map {
                readState.value?.onConnectivityStatusChanged(it)
            }
            .onEach { readState.postValue(it) }
            .launchIn(viewModelScope)


        // The last card state is kept for the timer. Only the settled states are persisted as wallet
        // state; Hce and Rce are transient states that start a read, so they are not saved.
        sharedCardSate
            .onEach { cardState = it }
            .filterNot { it == Hce || it == Rce }
            .onEach { preferencesRepository.walletState = it }
            .launchIn(viewModelScope)

        // Example: loading true, a loaded tariff in use and cardState Current give Current, which
        // the distinct filter then drops; a tariff no longer loaded gives RceNoCurrent. Both
        // fields are reset first, so later ticks emit nothing until a new tariff sets loading
        // again.
        timer
            // Only a ticket that was in use (loading, set when its loaded tariff switched the
            // wallet to the phone card) is checked again: with none in use, the current-ticket
            // card keeps showing how to validate.
            .mapNotNull { inUseTariff?.takeIf { loading } }
            .filter {
                // The timer only refreshes the RCE tariff while the wallet is showing Current, the
                // last card state emitted.
                cardState == Current
            }
            .onEach { inUseTariff = null }
            .onEach { loading = false }
            .map {
                if (it.isLoaded) Current
                else CardState.RceNoCurrent
            }
            .collectInto(cardStateFlow)
            .launchIn(viewModelScope)

        // Rce and RceNoCurrent turn on the reader's NFC; Hce, Current and HceNoCurrent turn it
        // off. Only Hce and Rce then go on to start a read.
        sharedCardSate
            .onEach {
                when (it) {
                    Rce -> rceRepository.setNfcEnable(true)
                    Hce -> rceRepository.setNfcEnable(false)
                    Current -> rceRepository.setNfcEnable(false)
                    RceNoCurrent -> rceRepository.setNfcEnable(true)
                    HceNoCurrent -> rceRepository.setNfcEnable(false)
                    else -> Unit
                }
            }
            .filter {
                it == Hce || it == Rce
            }
            .onEach { startReading(context as? Activity) }
            .launchIn(viewModelScope)

        // A tap on the current-ticket card always asks for Current, whatever the tariff.
        onClickCurrentCard
            .map { Current }
            .collectInto(cardStateFlow)
            .launchIn(viewModelScope)

        // Both tariff sources are merged and each value is saved in inUseTariff; eager sharing
        // with replay 1 starts collecting at bind and gives later collectors the last tariff.
        val inUseTariffs = flowOf(
            hceRepository
                .inUseTariff,
            hceRepository
                .emulatedInUseTariff
        )
            .flattenMerge()
            .onEach { inUseTariff = it }
            .shareIn(viewModelScope, SharingStarted.Eagerly, replay = 1)

        // Emits HceNoCurrent for each installed-card value without a card; a null value counts as
        // no card.
        val cardFlow = hceRepository
            .hasInstalledCard
            .filterNot { it?.hasCard() ?: false }
            .map {
                HceNoCurrent
            }

        // Any loaded tariff maps to Hce; a null or unloaded tariff is dropped.
        val hceTariff = inUseTariffs
            .filter { it?.isLoaded ?: false }
            .map { Hce }

        val hceCardStates = flowOf(hceTariff, cardFlow).flattenMerge()

        // In debug builds each tariff is logged when it passes through a collector of this flow.
        val logger = inUseTariffs
            .onEach {
                if (BuildConfig.DEBUG) {
                    timber.log.Timber.i("Logger")
                    timber.log.Timber.i("$it")
                }
            }

        // Only a loaded tariff with a non-empty reference code sets loading, so the timer later
        // checks it again; the Hce it emits falls away in the distinct filter if hceTariff already
        // emitted Hce.
        logger
            .filter { it?.isLoaded ?: false }
            .mapNotNull { it }
            .filterNot { it.referenceTariffCode.isNullOrEmpty() }
            .map { Hce }
            .onEach { loading = true }
            .collectInto(cardStateFlow)
            .launchIn(viewModelScope)

        // Hce and HceNoCurrent pass through as they are, with every other state, into the card
        // state flow.
        hceCardStates
            .map {
                when (it) {
                    Hce -> {
                        Hce
                    }
                    HceNoCurrent -> {
                        HceNoCurrent
                    }
                    else -> it
                }
            }
            .collectInto(cardStateFlow)
            .launchIn(viewModelScope)

        // The current-title event also selects Current.
        onCurrentTitle
            .map { Current }
            .collectInto(cardStateFlow)
            .launchIn(viewModelScope)

        // The more button shows only for Hce or HceNoCurrent, without Play Services and with an
        // installed card, taken as the first value of hasInstalledCard.
        sharedCardSate
            .onEach {
                moreButtonVisibleFlow.emit(
                    (it == HceNoCurrent || it == Hce) &&
                        !authorisationAccessRepository.isPlayServicesAvailable() &&
                        hceRepository
                            .hasInstalledCard
                            .first()
                            .hasCard()
                )
            }
            .launchIn(viewModelScope)

        // Each tap on the HCE card asks for HceNoCurrent (sharedCardSate drops a repeat of the
        // state shown), so the card comes back after another one was shown.
        onClickHceCard
            .map { HceNoCurrent }
            .onEach {
                cardStateFlow.emit(it)
            }
            .launchIn(viewModelScope)

        // Current when the saved tariff is loaded; null or unloaded gives RceNoCurrent.
        onClickRceCard
            .map {
                when (inUseTariff?.isLoaded) {
                    true -> Current
                    else -> RceNoCurrent
                }
            }
            .onEach {
                // Only Current or RceNoCurrent reach here, so the emitted visibility is false. It
                // is emitted before the state itself.
                moreButtonVisibleFlow.emit(
                    (it == HceNoCurrent || it == Hce) &&
                        !authorisationAccessRepository.isPlayServicesAvailable()
                )
                cardStateFlow.emit(it)
            }
            .launchIn(viewModelScope)

        // FAQ taps are forwarded as they arrive.
        onFAQ
            .onEach { faqFlow.emit(it) }
            .launchIn(viewModelScope)

        // Turning NFC on restarts reading.
        nfcRepository
            .nfcOn
            .onEach { startReading(context as? Activity) }
            .launchIn(viewModelScope)
    }

    /**
     * Only asks for a refresh; the result comes back through connectionChange, which bind
     * collects.
     */
    fun refreshConnectivity() {
        networkRepository.refreshConnection()
    }

    /**
     * With a null activity no script is created and nothing happens; otherwise the script gets a
     * status listener and a result callback, then its server check runs.
     */
    fun startReading(activity: Activity?) {
        val scriptEventNotifier = readCardScriptRepository
            .takeIf { activity != null }
            ?.createReadCardScript(
                activity!!,
                object : NfcUserInterface {
                    // Each status is applied to the current read state and posted, so this can be
                    // called from any thread; statuses not listed leave the state as it is.
                    override fun onNewStatus(nfcStatusCode: NfcStatusCode) {
                        when (nfcStatusCode) {
                            NfcStatusCode.NFC_NOT_ACTIVATED ->
                                readState.postValue(readState.value?.onNfcStatusChanged(NFCStatus.DISABLED))

                            NfcStatusCode.NFC_INCOMPATIBLE_CARD ->
                                readState
                                    .postValue(readState
                                        .value?.onReadStatusChanged(readStatus = ReadStatus.INCOMPATIBLE))

                            NfcStatusCode.WRITING_TO_CARD ->
                                readState
                                    .postValue(readState
                                        .value?.onReadStatusChanged(readStatus = ReadStatus.WRITING))

                            NfcStatusCode.CONNECTED_TO_CARD ->
                                readState
                                    .postValue(readState
                                        .value?.onReadStatusChanged(readStatus = ReadStatus.READING))

                            // Searching means NFC is on and the reader waits for a card, so both
                            // parts of the state are updated in one post.
                            NfcStatusCode.SEARCHING_FOR_CARD ->
                                readState.postValue(readState.value?.onNfcStatusChanged(NFCStatus.ENABLED)
                                    ?.onReadStatusChanged(ReadStatus.READ))
                            else -> Unit
                        }
                    }
                },
                object : Callback {
                    // Errors not listed leave the read state unchanged.
                    override fun onError(rceErrorEnum: RCEErrorEnum) {
                        when (rceErrorEnum) {
                            RCEErrorEnum.INCOMPATIBLE ->
                                readState
                                    .postValue(readState
                                        .value?.onReadStatusChanged(readStatus = ReadStatus.INCOMPATIBLE))
                            // Worked out on the main thread once the states posted before it are set (NFC off stays)
                            RCEErrorEnum.TIMEOUT, RCEErrorEnum.READ_ERROR -> Handler(Looper.getMainLooper()).post {
                                readState.value = readState.value?.onReadStatusChanged(readStatus = ReadStatus.READ_ERROR)
                            }
                            // A service error is shown only while connected; without a network no
                            // state is posted here.
                            RCEErrorEnum.HS -> {
                                if (networkRepository.isConnected()) {
                                    readState.postValue(ServiceError())
                                }
                            }
                            else -> Unit
                        }
                    }

                    // Called with the card read by the script.
                    override fun onSuccess(card: Card) {
                        card.validProfils
                        card.validContracts
                        // The card posted is the one the new session holds, which card and
                        // getSuccessViewModel then read.
                        cardLiveData
                            .postValue(sessionRepository
                                .startSession(card)
                                .card)
                        // The success state is shown first; 2000 ms later the delayed post below
                        // turns it into READED.
                        readState
                            .postValue(readState.value?.onReadStatusChanged(
                                readStatus = ReadStatus.READ_SUCCESS
                            ))
                        // The no-argument Handler binds to the looper of the thread it is created
                        // on, so the delay is scheduled from the UI thread.
                        activity?.runOnUiThread(object : Runnable {
                            override fun run() {
                                Handler().postDelayed(object : Runnable {
                                    override fun run() {
                                        readState.postValue(readState
                                            .value?.onReadStatusChanged(ReadStatus.READED))
                                    }
                                }, 2000)
                            }
                        })
                    }
                }
            )
        // Runs only when a script was created, that is when an activity was passed.
        scriptEventNotifier?.checkServerStatus()
    }
}
