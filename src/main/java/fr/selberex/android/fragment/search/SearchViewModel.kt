/*
 * Drives a place search screen: bind turns the screen's query, tap, cancel, button and scroll
 * flows into output flows for the view, chiefly searchItems, the list it renders. With no query
 * the list is history, led by the user position when a direction is set. A non-empty query runs a
 * place search and, for digit-only text, a stop point lookup, and whichever pipeline emits last
 * fills the list. The fields query, stopPointSearched and isQueryEmpty are written by some
 * pipelines and read by others, such as the tap handler.
 */
package fr.selberex.android.fragment.search

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import fr.selberex.android.R
import fr.selberex.android.extension.emitIn
import fr.selberex.android.extension.isTrue
import fr.selberex.android.extension.removeWhitespaces
import fr.selberex.android.model.Place
import fr.selberex.android.model.PlaceCategory
import fr.selberex.android.model.StopArea
import fr.selberex.android.model.StopPoint
import fr.selberex.android.model.ToastFeedBackModel
import fr.selberex.common.model.NetworkError
import fr.selberex.android.repository.history.HistoryRepositoryInterface
import fr.selberex.android.repository.localisation.LocalisationRepositoryInterface
import fr.selberex.android.repository.places.PlacesRepositoryInterface
import fr.selberex.android.repository.resources.ResourcesRepositoryInterface
import fr.selberex.android.repository.stop_area.StopAreaRepositoryInterface
import fr.selberex.android.repository.stop_point.StopPointRepositoryInterface
import fr.selberex.android.repository.stop_schedule.StopScheduleRepositoryInterface
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import javax.inject.Inject

@HiltViewModel
class SearchViewModel @Inject constructor(
  private val historyRepository: HistoryRepositoryInterface,
  private val placesRepository: PlacesRepositoryInterface,
  private val localisationRepository: LocalisationRepositoryInterface,
  private val stopAreaRepository: StopAreaRepositoryInterface,
  private val stopPointRepository: StopPointRepositoryInterface,
  private val resourcesRepository: ResourcesRepositoryInterface,
  private val stopScheduleRepository: StopScheduleRepositoryInterface
  ) : ViewModel() {

  /**
   * Several pipelines in bind write this list and the latest write wins; as a StateFlow it skips a
   * list equal to the current one.
   */
  private val searchItems = MutableStateFlow<List<SearchAdapter.SearchItemViewHolderModel>>(emptyList())
  /**
   * placeSelected and cancel replay their last value to a late collector; the flows below without
   * replay drop an emission while nobody collects.
   */
  private val placeSelected = MutableSharedFlow<Place>(1)
  private val cancel = MutableSharedFlow<Unit>(1)
  private val alertDialog = MutableSharedFlow<ToastFeedBackModel>()
  private val stopAreaSelected = MutableSharedFlow<StopArea>()
  private val stopPointSelected = MutableSharedFlow<StopPoint>()
  private val searchButtonClick = MutableSharedFlow<Unit>()
  private val searchButtonBackground = MutableSharedFlow<Boolean>()
  private val scroll = MutableSharedFlow<Unit>()


  private var isQueryEmpty = true
  /**
   * Last non-empty query; read to resolve a tapped stop point and to decide whether a place search
   * error shows an alert.
   */
  internal var query: String? = null
  private var stopPointSearched = false
  private var isArrival: Boolean? = null

  val sharedSearchItems = searchItems.asStateFlow()
  val sharedPlaceSelected = placeSelected.asSharedFlow()
  val sharedClose = cancel.asSharedFlow()
  val showAlertDialog = alertDialog.asSharedFlow()
  val sharedStopAreaSelected = stopAreaSelected.asSharedFlow()
  val sharedStopPointSelected = stopPointSelected.asSharedFlow()
  val sharedSearchButtonOnClick = searchButtonClick.asSharedFlow()
  val sharedSearchButtonBackground = searchButtonBackground.asSharedFlow()
  val closeKeyboard = scroll.asSharedFlow()

  fun getQuery() = query
  fun getIsArrival() = isArrival

  /**
   * isArrival is only set by bind, so before bind this is always R.string.empty.
   */
  fun getTitle() = when (isArrival) {
    true -> R.string.arrival
    false -> R.string.departure
    else -> R.string.empty
  }

  /**
   * Each call launches its own collectors in viewModelScope, which run until the ViewModel is
   * cleared, so a second call adds a second set beside the first.
   */
  fun bind(
    isArrival: Boolean?,
    showStopPoints: Boolean,
    searchQuery: Flow<String>,
    onSelectPlace: Flow<Place>,
    onCancel: Flow<Unit>,
    onSearchButtonClick: Flow<Unit>,
    onScroll: Flow<Unit>
  ) {
    // Stored for getTitle and getIsArrival; the lambdas below read the parameter, which shadows
    // this field.
    this.isArrival = isArrival

    // Clicks are gated on isQueryEmpty, which the searchQuery collector below refreshes on every
    // value.
    onSearchButtonClick
      .filter { !isQueryEmpty.isTrue() }
      .emitIn(searchButtonClick)
      .launchIn(viewModelScope)

    onScroll
      .emitIn(scroll)
      .launchIn(viewModelScope)

    onCancel
      .emitIn(cancel)
      .launchIn(viewModelScope)

    // Each first() on this flow collects getAll() afresh and takes one list, the fallback whenever
    // a query shows or finds nothing.
    val historyItems = historyRepository
      .getAll()
      .map { places -> places.map { SearchAdapter.SearchItemViewHolderModel(it) } }

    // An error of the position source (no location permission) counts as no position, so the
    // default list still offers the user position; the final filter emits nothing while no
    // direction is set.
    val userPositionPlace = localisationRepository
      .lastKnewPosition
      .catch { UserPositionErrorHandler()(this, it) }
      .map { position -> placesRepository.userPositionPlace(position) }
      .filter { isArrival != null }

    // History, preceded by the user position when a direction is chosen
    val defaultPlaces = historyRepository
      .getAll()
      .map { places ->
        if (isArrival != null) listOfNotNull(userPositionPlace.firstOrNull()) + places else places
      }
    val defaultItems = defaultPlaces
      .map { places -> places.map { SearchAdapter.SearchItemViewHolderModel(it) } }

    defaultItems
      .emitIn(searchItems)
      .launchIn(viewModelScope)

    // Shared with a replay of 1 so the places and stop point pipelines both see the latest
    // non-empty query; started lazily on first collection. Each non-empty keystroke first shows
    // history again, before its search starts, so the places or stop point results that arrive
    // later replace it in searchItems.
    val typedQuery = searchQuery
      .filter { it.isNotEmpty() }
      .onEach {
        // Set here and again in placesResult, so query is current even before a place search
        // starts.
        query = it
        searchItems.emit(historyItems.first())
      }
      .shareIn(viewModelScope, SharingStarted.Lazily, 1)

    // flatMapLatest cancels the search for an older query when a newer one arrives, so a slow
    // reply for "gar" cannot overwrite results for "gare".
    val placesResult = typedQuery
      .flatMapLatest {
        query = it
        stopPointSearched = false
        placesRepository.searchPlaces(it)
      }
      .shareIn(viewModelScope, SharingStarted.Lazily, 1)

    // The filter checks the text with whitespace removed, but stopPointByNumber receives the value
    // unchanged; "12b" stops here. flatMapLatest cancels older lookups.
    val stopPointQuery = BindNonEmptyStopPointFilterFlow(BindShowStopPointsFilterFlow(typedQuery, showStopPoints)
      .filter { TextUtils.isDigitsOnly(it.removeWhitespaces()) }
      .flatMapLatest { stopPointRepository.stopPointByNumber(it) }
      .flatMapLatest { stopPoint -> stopScheduleRepository.stopPointPlaces(stopPoint) }
      .map { places -> ArrayList(places.map { SearchAdapter.SearchItemViewHolderModel(it) }) })
      .onEach { stopPointSearched = true }
      .shareIn(viewModelScope, SharingStarted.Lazily, 1)

    // A successful but empty result is swapped for the history items, so a query with no match
    // leaves history on screen rather than a blank list.
    val placesItems = BindNonEmptyPlacesFilterFlow(SearchViewModelBindSuccessPlacesMapNotNull(placesResult)
      .filterNotNull()
      .map { places ->
        ArrayList(places.map { SearchAdapter.SearchItemViewHolderModel(it) }.ifEmpty { historyItems.first() })
      })
      .onEach { stopPointSearched = false }
      .shareIn(viewModelScope, SharingStarted.Lazily, 1)

    // For a digit query both this and placesItems may emit; the list and stopPointSearched both
    // end up reflecting whichever arrives later.
    stopPointQuery
      .emitIn(searchItems)
      .launchIn(viewModelScope)

    placesItems
      .emitIn(searchItems)
      .launchIn(viewModelScope)

    // Only queries with a non-digit left after whitespace removal raise an alert, so a failed
    // place search for "1234" stays silent.
    MappedErrorFlow(placesResult)
      .onEach {
        if(query?.let { text -> TextUtils.isDigitsOnly(text.removeWhitespaces()).not() } == true) {
          // With no replay, this emit waits for current collectors and is dropped when none is
          // collecting.
          alertDialog.emit(
            ToastFeedBackModel(it, R.string.error_message_gps_point_localisation)
          )
        }
      }
      .launchIn(viewModelScope)

    // Clearing the query restores the default items and clears query.
    BindEmptyQueryFilterFlow(searchQuery)
      .flatMapLatest { flow { BindPlaceFlatMapLatest(this@SearchViewModel, defaultPlaces)(this, it) } }
      .map { places -> places.map { SearchAdapter.SearchItemViewHolderModel(it) } }
      .emitIn(searchItems)
      .launchIn(viewModelScope)

    // Runs for empty values too, unlike typedQuery, which drops them.
    searchQuery
      .onEach {
        isQueryEmpty = it.isEmpty()
        searchButtonBackground.emit(isQueryEmpty == true.isTrue())
      }
      .launchIn(viewModelScope)

    // A repeat tap on a place equal to the previous one is ignored, so it is neither stored again
    // nor re-emitted; a different place in between resets this.
    onSelectPlace
      .distinctUntilChanged()
      .onEach { place ->
        if (place.category != PlaceCategory.UserPosition) {
          // User position entries never enter history; defaultPlaces prepends the current one
          // instead.
          historyRepository.addPlace(place)
        }
        if (showStopPoints.not()) {
          placeSelected.emit(place)
        } else {
          // stopPointSearched is cleared on each new non-empty query and when the place results
          // replace the list, and set once a digit query yields a non-empty stop point place list;
          // it picks which lookup handles the tap.
          if (stopPointSearched.not()) {
            // The tapped place's id is used as a stop area id; first() takes one lookup result,
            // and null emits nothing.
            stopAreaRepository.stopAreaById(place.id).first()?.let { stopAreaSelected.emit(it) }
          } else {
            // The stop point comes from the current query, not the tapped place, so every place in
            // a stop point result list resolves to the same stop point.
            val stopPoint = stopPointRepository.stopPointByNumber(query.orEmpty()).first()
            stopPoint?.let { stopPointSelected.emit(it) }
          }
        }
      }
      .launchIn(viewModelScope)

  }

}
