/*
 * Builds the cell list for a ticket-buying screen from HCE tariff lists and turns the screen's
 * event flows into navigation, error and loader signals. `bind` wires everything in
 * `viewModelScope`. The cached tariff list and the live tariff list pass through `createSections`
 * and are replayed to the view. The connection status feeds `networkError`. A selected cell starts
 * a purchase whose result code leads either to the basket or to an error toast. Each call to
 * `bind` launches another set of collectors. `selectedTariffVm` carries the selected cell from the
 * purchase step to the step that handles its result.
 */
package fr.selberex.android.fragment.hce.buyTicketsHCE

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import eu.zensarel.sdkticketing.types.tariff.Tariff
import fr.selberex.android.R
import fr.selberex.android.extension.emitTo
import fr.selberex.android.extension.findProductByTariff
import fr.selberex.android.extension.isContract
import fr.selberex.android.extension.isTrue
import fr.selberex.android.model.ToastFeedBackModel
import fr.selberex.android.passeasy.presentation.models.read.ConnectivityStatus
import fr.selberex.android.repository.codechallenge.KeyCloackRepositoryInterface
import fr.selberex.android.repository.hce.HceRepository
import fr.selberex.android.repository.hce.HceRepositoryInterface
import fr.selberex.android.repository.network.NetworkRepositoryInterface
import fr.selberex.android.repository.productlocalization.ProductLocalizationRepositoryInterface
import fr.selberex.android.ui.CellVM
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach

/**
 * A value of false means no network error is shown before the first connection status arrives.
 */
private const val EMPTY_STATE = false

@HiltViewModel
class BuyTicketsHCEViewModel @Inject constructor(
    private val keyCloackRepository: KeyCloackRepositoryInterface,
    private val networkRepository: NetworkRepositoryInterface,
    private val hceRepository: HceRepositoryInterface,
    private val productLocalizationRepository: ProductLocalizationRepositoryInterface,
) : ViewModel() {
    private val _sharedNetWorkError = MutableStateFlow(EMPTY_STATE)
    val networkError = _sharedNetWorkError.asStateFlow()

    private val _unavailableEmpty: MutableSharedFlow<Unit> = MutableSharedFlow()
    val unavailableError = _unavailableEmpty.asSharedFlow()

    private val _back: MutableSharedFlow<Unit> = MutableSharedFlow()
    val back = _back.asSharedFlow()
    /**
     * This is written when a purchase starts and read when its result code arrives, so the toast
     * or basket navigation uses the most recently selected cell.
     */
    private var selectedTariffVm: TariffCellVM? = null

    //Error when there are already 3 titles purchased
    private val _fullCardError = MutableSharedFlow<Unit>()
    val fullCardError = _fullCardError.asSharedFlow()

    private val _sharedError = MutableSharedFlow<ToastFeedBackModel>()
    val sharedError = _sharedError.asSharedFlow()

    private val _sharedGoToBasket = MutableSharedFlow<TariffCellVM>()
    val sharedGoToBasket = _sharedGoToBasket.asSharedFlow()

    private val _sharedGoToConnection = MutableSharedFlow<Unit>()
    val sharedGoToConnection = _sharedGoToConnection.asSharedFlow()

    /**
     * The loader starts visible and is hidden after the first cell list is emitted. The underlying
     * StateFlow still gives late subscribers the current value.
     */
    private val _sharedLoader = MutableStateFlow(true)
    val sharedLoader = _sharedLoader.asSharedFlow()

    // The last list is replayed to a view that subscribes after it was built
    private val _tariffsVM: MutableSharedFlow<List<CellVM>> = MutableSharedFlow(replay = 1)
    val tariffsVM = _tariffsVM.asSharedFlow()
    @StringRes
    var title: Int = R.string.buy_tickets_title

    fun bind(
        onRetryFlow: Flow<Unit>?,
        onBack: Flow<Unit>,
        onTitleSelected: Flow<TariffCellVM>,
        onClickBuyContract: Flow<Unit>,
        tariffIdToDisplay: String?
    ) {
        // Passing a tariff id means the screen shows subscriptions rather than the general ticket
        // list.
        title = if (tariffIdToDisplay == null) {
            R.string.buy_tickets_title
        } else {
            R.string.subscriptions
        }
        // The cache is read once, at bind time. It is emitted only when non-empty, so an empty
        // cache cannot push an empty list that would fire `unavailableError` before live data
        // arrives.
        val refreshData = merge(
            flowOf(hceRepository.cachedTarifList)
                .filter { it.isNotEmpty() },
            hceRepository.tarifList.map { it.tariffList.toList() }
        )
        // The buffer lets the repository keep emitting while `createSections` builds cells for an
        // earlier list.
        val otherTariffList = refreshData
            .buffer()
            .map { tariffList -> createSections(tariffList, tariffIdToDisplay) }
        // A list equal to the previous one is dropped, so it does not re-trigger the loader, the
        // unavailable error or the full-card check.
        otherTariffList
            .distinctUntilChanged()
            .emitTo(_tariffsVM)
            .onEach { _sharedLoader.emit(false) }
            .onEach { listVm ->
                if (listVm.isEmpty()) _unavailableEmpty.emit(Unit)
                // Only the first value of `loadedTarifList` is counted, and a missing value counts
                // as 0. For example, 2 loaded tariffs emit nothing, while 3 or more emit
                // `fullCardError`.
                if ((hceRepository.loadedTarifList.firstOrNull()?.loadedTariffList?.count() ?: 0) >= 3) {
                    _fullCardError.emit(Unit)
                }
            }
            .launchIn(viewModelScope)

        onClickBuyContract
            .emitTo(_sharedGoToConnection)
            .launchIn(viewModelScope)

        onBack
            .emitTo(_back)
            .launchIn(viewModelScope)

        // With no retry flow, nothing refreshes the connection from this screen.
        onRetryFlow?.onEach { networkRepository.refreshConnection() }?.launchIn(viewModelScope)
        // Every status other than CONNECTED, unknown states included, is shown as a network error.
        networkRepository.connectionChange
            .map { status ->
                ConnectivityStatus.CONNECTED != status
            }
            .emitTo(_sharedNetWorkError)
            .launchIn(viewModelScope)

        // `flatMapMerge` collects purchase flows concurrently, so a new selection does not wait
        // for an earlier purchase to finish.
        onTitleSelected
            .flatMapMerge { tariffVm ->
                selectedTariffVm = tariffVm
                // Every selected cell must carry a `tariffElement`, because a null one throws
                // here.
                hceRepository.purchaseTariff(tariffVm.tariff.tariffElement!!)
            }
            .onEach { executionCode ->
                selectedTariffVm?.let {vm ->
                    when (executionCode) {
                        // Only SUCCESSFUL_OPERATION opens the basket. Every other code shows a
                        // toast.
                        HceRepository.ExecutionCode.SUCCESSFUL_OPERATION -> {
                            _sharedGoToBasket.emit(vm)
                        }
                        else -> {
                            _sharedError.emit(
                                ToastFeedBackModel(
                                    messageRes = if (vm.tariff.tariffElement?.isContract() == true) {
                                        R.string.cannot_add_contract
                                    } else {
                                        R.string.cannot_add_title
                                    }
                                )
                            )
                        }
                    }
                }
            }
            .launchIn(viewModelScope)
    }


    /**
     * Two layouts are produced. If `tariffIdToDisplay` matches an available tariff, the list has a
     * "my subscription" section for it followed by the other available contracts. Otherwise, all
     * available tariffs are grouped into contract and title sections, highest priority first.
     * Logged-out users never see contracts and get a trailing buy-contract cell.
     */
    private fun createSections(list: List<Tariff>, tariffIdToDisplay: String?): List<CellVM> {
        //If user is not connected, removed contract
        val finalList: List<Tariff> = if (!keyCloackRepository.isLoggedIn()) {
            list.filter {
                // A tariff with a null element gives null here, which is not equal to false, so it
                // is dropped along with contracts.
                it?.tariffElement?.isContract() == false
            }
        } else {
            list
        }

        /**
         * Select the available tariff matching the passed identifier
         */
        val activeTariff = finalList.firstOrNull { it?.tariffElement?.id == tariffIdToDisplay && it.available }
        val listToDisplay: MutableList<CellVM> = mutableListOf()

        if (activeTariff != null) {
            //Add my active subscription section
            listToDisplay.add(TariffSectionCellVM(res = R.string.my_subsciption))
            val references = productLocalizationRepository.all
            val product = references?.findProductByTariff(activeTariff)
            listToDisplay.add(element = TariffCellVM(activeTariff, product))

            //Add others subscription section
            listToDisplay.add(TariffSectionCellVM(res = R.string.other_subscription))
            // These are all available contracts except the active one.
            val otherContract = finalList.filter {
                it?.tariffElement?.isContract().isTrue() && it.available
            }.filter { it.tariffElement?.id != tariffIdToDisplay }

            otherContract.let {
                val list: List<CellVM> = it.map { tariff ->
                    TariffCellVM(tariff, productLocalizationRepository.all?.findProductByTariff(tariff))
                }
                listToDisplay.addAll(list)
            }
        }

        // The grouped sections are built only when there is no active tariff. Otherwise, the
        // subscription sections above replace them.
        val forced = if (activeTariff == null) {
            finalList
        } else {
            emptyList()
        }
        // Sorting ascending and then reversing gives descending priority, with null priorities
        // last. `groupBy` keeps first-appearance order. For example, a title with priority 5, a
        // contract with 3 and a title with 1 give a Titles section [5, 1] first and then a
        // Contracts section [3].
        val cells = forced
            .sortedBy { it?.tariffElement?.priority }
            .filter { it.available }
            .reversed()
            .groupBy { it?.tariffElement?.isContract() == true }
            .map {
                val cellVms = mutableListOf<CellVM>()
                cellVms.add(TariffSectionCellVM(res = if (it.key) R.string.hce_section_contract else R.string.hce_section_title))
                val tariffVms = it.value.map { tariff ->
                    val references = productLocalizationRepository.all
                    // These products are matched by comparing `code_product` as text with the
                    // tariff id, unlike the `findProductByTariff` lookup used for the subscription
                    // sections.
                    val product = references?.products?.find { ref -> ref.code_product.toString() == tariff?.tariffElement?.id }
                    TariffCellVM(tariff, product)
                }
                cellVms.addAll(tariffVms)
                cellVms
            }.let {
                // When there are no groups, `reduce` would throw, so null is returned. Otherwise,
                // every group is appended into the first group's mutable list.
                if (it.isEmpty()) {
                    null
                } else {
                    it.reduce { all, general ->
                        all.addAll(general)
                        all
                    }
                }
            }
        listToDisplay.addAll(cells.orEmpty())
        // Logged-out users get an empty section followed by the buy-contract cell, placed after
        // all tariff cells.
        if (!keyCloackRepository.isLoggedIn()) {
            listToDisplay.add(TariffSectionCellVM(R.string.empty))
        }
        if (!keyCloackRepository.isLoggedIn()) {
            listToDisplay.add(BuyContractCellVM())
        }
        return listToDisplay
    }


}
