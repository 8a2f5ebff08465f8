/*
 * Binds parking rows in a RecyclerView, each showing a name, a free-spot count (regular or PMR), a
 * favorite toggle, a map button and an expandable menu. Row expansion is coordinated through the
 * shared flows. A tapped row emits its position, and collectors launched for every bound row react
 * by collapsing their own menu and moving the down arrow. These collectors run on a per-holder Job
 * on the Main dispatcher. Favorite changes and map taps are re-emitted on onFavoriteClick and
 * onMapClick for outside collectors. onCreateViewHolder sets context, so it must run before any
 * formatting or binding.
 */
package fr.selberex.android.fragment.parkingride

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import fr.selberex.android.R
import fr.selberex.android.databinding.CellParkingRideBinding
import fr.selberex.android.extension.clicks
import fr.selberex.android.utils.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.*
import kotlin.coroutines.CoroutineContext

class ParkingRideAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>, CoroutineScope {
    private lateinit var context: Context

    /**
     * These flows have no replay or buffer, so emit suspends until every current subscriber has
     * received the value, and a value emitted with no subscribers is dropped.
     */
    private val selectedPositionFlow = MutableSharedFlow<Int>()
    private val expandEvents = MutableSharedFlow<Int>()
    private val favoriteStateFlow = MutableSharedFlow<Boolean>()
    private val mapClickEvents = MutableSharedFlow<String>()

    val onFavoriteClick: SharedFlow<Boolean> = favoriteStateFlow.asSharedFlow()
    val onMapClick: SharedFlow<String> = mapClickEvents.asSharedFlow()

    /**
     * Index of the expanded row, or null when none is expanded; every bind reads it to restore
     * expansion state.
     */
    private var selectedPosition: Int? = null
    /**
     * Chooses the PMR counts, texts and colors over the regular ones when rows are bound.
     */
    private var pmrEnabled: Boolean = false
    /**
     * The context has no Job of its own, so cancellation comes only from the per-holder Job added
     * in onBindViewHolder.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main
    var itemList: List<ParkingCellViewModel>

    constructor(itemList: List<ParkingCellViewModel>, isHandicapped: Boolean = false) {
        this.itemList = itemList
        this.pmrEnabled = isHandicapped
    }

    override fun getItemCount() = itemList.size

    /**
     * Only stores the flag; rows already on screen show the old mode until they are bound again.
     */
    fun setPMREnabled(pmrEnabled: Boolean) {
        this.pmrEnabled = pmrEnabled
    }

    /**
     * An override string resource wins over the count. Otherwise the count is followed by the
     * place unit, e.g. 12 free spots with a unit string "places" gives "12 places". The inner
     * return exits this method directly from the inline let. A null parking gives R.string.empty.
     */
    private fun formatPlacesText(model: ParkingCellViewModel): String {
        return model.parking?.let { parking ->
            if (pmrEnabled) {
                parking.overrideParkingPmrFreeSpotText?.let {
                    return  String.format("%s", context.getString(it))
                }
                String.format("%d %s", parking.parkingFreePrmSpot, context.getString(parking.placeRessource))
            } else {
                parking.overrideParkingFreeSpotText?.let {
                    return  String.format("%s", context.getString(it))
                }
                String.format("%d %s", parking.parkingFreeSpot, context.getString(parking.placeRessource))
            }
        } ?: run {
            context.getString(R.string.empty)
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = itemList[position]

        if (holder is ParkingViewHolder) {
            with(holder.binding) {
                // Each bind cancels the collectors of the holder's earlier bind, which held its old
                // position and model.
                holder.clicksJob?.cancel()
                // The new Job is stored on the holder before any collector is launched, so every
                // collector below belongs to this bind and dies with the next one.
                val clicksScope = CoroutineScope(this@ParkingRideAdapter.coroutineContext + Job().also { holder.clicksJob = it })
                // Sets the initial favorite icon from the model's flow.
                model.isFavorite.onEach {
                    favoriteButton.setImageDrawable(ContextCompat.getDrawable(holder.itemView.context, if (it) R.drawable.favorite_yellow else R.drawable.favorite_empty_white))
                }.launchIn(clicksScope)

                // Clearing first stops a blink inherited from a recycled realtime row.
                imageViewRealTime.clearAnimation()
                imageViewRealTime.isVisible = model.parking?.isRealtimeReliable() == true
                if (model.parking?.isRealtimeReliable() == true) {
                    imageViewRealTime.startAnimation(Utils.blinkAnimation())
                }

                textViewTitle.text = model.parking?.name ?: ""
                textViewPlaces.text = formatPlacesText(model)
                model.parking?.let {
                    textViewPlaces.setTextColor(ContextCompat.getColor(context, if (pmrEnabled) it.parkingPrmColor else it.parkingColor))
                }

                // Row 0 always gets downArrowMotionLayout.transitionToEnd(), whatever the selection.
                if (position == 0) {
                    downArrowMotionLayout.transitionToEnd()
                }

                // position and model are captured at bind time, so the emissions below use the
                // position the row had when bound.
                root.clicks().onEach {
                    // Collapsing if already opened
                    if (menuView.isVisible) {
                        motionLayout.transitionToStart()
                        selectedPosition = null
                        // Rows other than row 0 react to this by calling
                        // downArrowMotionLayout.transitionToStart().
                        expandEvents.emit(position)
                    }

                    // Expanding
                    if (!menuView.isVisible) {
                        motionLayout.transitionToEnd()
                        selectedPosition = position
                        // Other rows react to this emission. A row equal to the emitted position
                        // plus one calls downArrowMotionLayout.transitionToEnd(). Other rows after the first call
                        // downArrowMotionLayout.transitionToStart(), and every row but the emitting one calls
                        // motionLayout.transitionToStart().
                        selectedPositionFlow.emit(position)
                    }
                }.launchIn(clicksScope)

                // flatMapLatest cancels an unfinished toggle when the button is clicked again;
                // only the latest toggle result updates the icon and is forwarded to
                // onFavoriteClick.
                favoriteButton.clicks()
                        .flatMapLatest { model.toggleFavorite }
                        .onEach { isFavorite ->
                            favoriteButton.setImageDrawable(ContextCompat.getDrawable(holder.itemView.context, if (isFavorite) R.drawable.favorite_yellow else R.drawable.favorite_empty_white))
                            favoriteStateFlow.emit(isFavorite)
                        }.launchIn(clicksScope)

                // Clicks on a model whose id is null are dropped.
                buttonMap.clicks().mapNotNull { model.id }.onEach { mapClickEvents.emit(it) }.launchIn(clicksScope)

                //expand/collapse display (Corner case)
                if (selectedPosition == null || !selectedPosition!!.equals(position)) {
                    // Views are recycled, so expansion is rebuilt from selectedPosition on every
                    // bind. Only the selected row gets the transitionToEnd calls; every other row gets transitionToStart.
                    downArrowMotionLayout.transitionToStart()
                    motionLayout.transitionToStart()
                } else {
                    downArrowMotionLayout.transitionToEnd()
                    motionLayout.transitionToEnd()
                }

                //collapse when selecting a different cell
                selectedPositionFlow
                        .filter { it != position }
                        .onEach { motionLayout.transitionToStart() }
                        .launchIn(clicksScope)

                // put arrow on new position
                selectedPositionFlow.filter { position == it + 1 }.onEach { downArrowMotionLayout.transitionToEnd() }.launchIn(clicksScope)
                // put arrow off if not the first position
                selectedPositionFlow.filter { position > 0 }.filter { position != it + 1 }.onEach { downArrowMotionLayout.transitionToStart() }.launchIn(clicksScope)
                //put arrow off if arrow shown for first cell
                expandEvents.filter { position > 0 }.onEach { downArrowMotionLayout.transitionToStart() }.launchIn(clicksScope)

                // The separator shows only on the last row, e.g. with 5 items only at position 4.
                subitemSeparator.isInvisible = position != itemCount - 1

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Stored for formatPlacesText and the color lookups in onBindViewHolder.
        context = parent.context
        val layoutInflater = LayoutInflater.from(context)
        return ParkingViewHolder(CellParkingRideBinding.inflate(layoutInflater))
    }

    class ParkingViewHolder(val binding: CellParkingRideBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Job of the collectors launched by this holder's latest bind; null until the first bind.
         */
        var clicksJob: Job? = null
    }
}
