/*
 * Drives a charge screen: all outcomes go into one charge state flow that the UI observes. That
 * flow is fed by lost connectivity, NFC status and the use case's own state stream. onResume must
 * be called to start this work: it restarts the connectivity and NFC collectors, and each time NFC
 * reports enabled it starts the reading collector, which tracks an analytics event for each
 * outcome before passing the state on. The product title is derived separately from the use case's
 * observed item and a ticketing lookup. donwloadPdf finds a purchase by media serial number,
 * renders it as a PDF, writes it and then reads it by file name.
 */
package fr.selberex.android.screen.distribution.rce.charge

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.selberex.android.usecase.RCEUseCase
import dl.PdfGenerator
import fr.selberex.android.extension.bindState
import fr.selberex.android.usecase.ConnectivityStatus
import fr.selberex.android.usecase.UseCaseState
import fr.selberex.common.model.DistribTracking
import fr.selberex.common.model.Variant
import jl.AnalyticsRepository
import fr.selberex.android.repository.network.NetworkRepositoryInterface
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import fr.selberex.android.repository.nfc.NFCRepositoryInterface
import nd.ScreenAware
import nd.toScreenEvent
import fr.selberex.android.repository.pdf.PDFRepository
import uf.TicketingRepository
import vf.PurchaseRepository

class RCEChargeViewModel(
    private val rceUseCase: RCEUseCase,
    ticketingRepository: TicketingRepository,
    private val nfcRepository: NFCRepositoryInterface,
    private val pdfRepository: PDFRepository,
    private val purchasesRepository: PurchaseRepository,
    private val analyticsRepository: AnalyticsRepository,
    private val networkRepository: NetworkRepositoryInterface,
) : ViewModel(), ScreenAware {

    /**
     * Starts as Idle, and resetChargeState puts it back there; several collectors write into it,
     * so the latest emission from any of them is what the screen sees.
     */
    private val chargeState = MutableStateFlow<UseCaseState>(UseCaseState.Idle)
    val chargeStateFlow = chargeState.asStateFlow()

    /**
     * These job handles let each restart cancel the previous collector, so calling onResume again
     * does not leave duplicate collectors writing the same state.
     */
    private var connectivityJob: Job? = null
    private var nfcJob: Job? = null
    private var readingJob: Job? = null

    /**
     * Started eagerly, so the lookup runs from construction and holds "" until the first item
     * arrives; when no product matches the code, the item's own title is used, and a null item
     * gives null.
     */
    val productTitleFlow = rceUseCase.observeItem()
        .distinctUntilChanged()
        .map { itemInfoRce ->
            val product = ticketingRepository.productByCode((itemInfoRce?.productCode.toString()))
            product?.commercial_title?.value ?: itemInfoRce?.title
        }.stateIn(scope = viewModelScope, started = SharingStarted.Eagerly, initialValue = "")

    override fun screenName() = "RceRechargeScreen"
    override fun trackingName() = "RceRechargeScreen"

    fun onResume() {
        analyticsRepository.trackScreen(toScreenEvent())
        connectivityJob?.cancel()
        // Only DISCONNECTED emissions pass the filter, and each is turned into Unavailable; a
        // return to connectivity emits nothing here and leaves the state as it was.
        connectivityJob = networkRepository.connectivity()
            .filter { it == ConnectivityStatus.DISCONNECTED }
            .map { UseCaseState.Unavailable }
            .bindState(chargeState)
            .launchIn(viewModelScope)
        // NFC status changes are only handled while the network is available
        nfcJob?.cancel()
        // isConnected is checked at each emission, so NFC statuses that arrive while offline are
        // dropped, not kept until the network comes back.
        nfcJob = nfcRepository.nfcStatus()
            .filter { networkRepository.isConnected() }
            .onEach { enabled ->
                if (!enabled) {
                    chargeState.value = UseCaseState.NfcDisabled
                } else {
                    // Each time NFC reports enabled, a new collection of the use case state is
                    // started, replacing the earlier one.
                    launchReadingProcess()
                }
            }
            .launchIn(viewModelScope)
    }

    fun resetChargeState() {
        chargeState.value = UseCaseState.Idle
    }

    private fun launchReadingProcess() {
        // Cancelling first keeps at most one collector of observeState writing chargeState.
        readingJob?.cancel()
        readingJob = rceUseCase.observeState()
            .onEach {
                // Success tracks RceSuccessRecharge; Cancelled, Failure, FailureDetail,
                // TimeoutError, Unavailable and Pending track RceErrorRecharge; any other state
                // tracks nothing, but every state still goes on to bindState.
                when {
                    it == UseCaseState.Cancelled -> analyticsRepository.track(
                        DistribTracking(
                            Variant.RCE,
                            DistribTracking.ItemName.RceErrorRecharge
                        )
                    )
                    it == UseCaseState.Failure -> analyticsRepository.track(
                        DistribTracking(
                            Variant.RCE,
                            DistribTracking.ItemName.RceErrorRecharge
                        )
                    )
                    it is UseCaseState.FailureDetail -> analyticsRepository.track(
                        DistribTracking(
                            Variant.RCE,
                            DistribTracking.ItemName.RceErrorRecharge
                        )
                    )
                    it is UseCaseState.TimeoutError -> analyticsRepository.track(
                        DistribTracking(
                            Variant.RCE,
                            DistribTracking.ItemName.RceErrorRecharge
                        )
                    )
                    it == UseCaseState.Unavailable -> analyticsRepository.track(
                        DistribTracking(
                            Variant.RCE,
                            DistribTracking.ItemName.RceErrorRecharge
                        )
                    )
                    it is UseCaseState.Success -> analyticsRepository.track(
                        DistribTracking(
                            Variant.RCE,
                            DistribTracking.ItemName.RceSuccessRecharge
                        )
                    )
                    it == UseCaseState.Pending -> analyticsRepository.track(
                        DistribTracking(
                            Variant.RCE,
                            DistribTracking.ItemName.RceErrorRecharge
                        )
                    )
                    else -> {}
                }
            }
            .bindState(chargeState)
            .launchIn(viewModelScope)
    }

    fun donwloadPdf(context: Context) {
        // Default name; each purchase replaces it with its receiptFileName before its PDF is
        // generated.
        var fileName = "recu.pdf"

        // A missing media manager or serial number becomes an empty string through orEmpty before
        // the purchase lookup.
        val fileContentFlow = rceUseCase.mediaManager()?.mediaInfoWebApiDetails?.mediaSerialNumber
            .orEmpty()
            .let { purchasesRepository.purchaseFor(serialNumber = it) }
            .distinctUntilChanged()
            .map {
                fileName = it.receiptFileName
                PdfGenerator().generate(it, context)
            }

        // flatMapLatest cancels an unfinished write when a new PDF arrives; read runs for each
        // value the write emits and uses the fileName set by the latest purchase.
        fileContentFlow
            .flatMapLatest { pdfRepository.write(it,fileName) }
            .onEach { pdfRepository.read(fileName) }
            .launchIn(viewModelScope)
    }
}
