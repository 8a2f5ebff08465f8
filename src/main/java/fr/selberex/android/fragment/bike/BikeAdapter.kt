/*
 * Shows bike station view models as expandable RecyclerView rows and passes row clicks on through
 * two shared flows. Each bind starts its collectors in a fresh child scope of the adapter's
 * SupervisorJob, which replaces the collectors from the previous bind. Which row is expanded is
 * kept in two adapter-level fields, so a tap first collapses the open row. Favorite taps go
 * through the item's toggle flow, redraw the star and emit the new value, while more-info taps
 * emit a fixed URL.
 */
package fr.selberex.android.fragment.bike

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import fr.selberex.android.R
import fr.selberex.android.databinding.BikeItemBinding
import fr.selberex.android.extension.clicks
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach

/**
 * Also the coroutine scope for every flow started in bind. A holder's collectors are cancelled when
 * it is rebound, and all of them when the adapter is detached from its RecyclerView.
 */
class BikeAdapter(val items: MutableList<BikeItemViewModel> = mutableListOf()) :
    RecyclerView.Adapter<BikeAdapter.BikeViewHolder>(), CoroutineScope {

    /**
     * Arrow MotionLayout of the one expanded row, or null when no row is open; all holders share
     * it, so at most one row stays open.
     */
    private var bottomLayout: MotionLayout? = null

    /**
     * Main-cell MotionLayout of the expanded row, kept in step with bottomLayout.
     */
    private var topLayout: MotionLayout? = null

    /**
     * Built with no replay or extra buffer, so emit waits for current subscribers and a value sent
     * with no subscriber is dropped.
     */
    val onMoreInfoClick = MutableSharedFlow<String>()

    val onFavoriteClick = MutableSharedFlow<Boolean>()

    /**
     * A SupervisorJob keeps one row's failing collector from cancelling the other rows'
     * collectors.
     */
    private var job = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // A cancelled job cannot start children, so without a new job every bind after
        // reattachment would launch into a dead scope.
        if (!job.isActive) job = SupervisorJob()
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        job.cancel()
    }

    override fun onBindViewHolder(holder: BikeViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BikeViewHolder {
        val binding =
            BikeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BikeViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    fun replaceItems(list: List<BikeItemViewModel>) {
        // itemCount is read before clear: with 3 old and 5 new items, this sends remove(0, 3) and
        // then insert(0, 5).
        notifyItemRangeRemoved(0, itemCount)
        items.clear()
        items.addAll(list)
        notifyItemRangeInserted(0, itemCount)
    }

    inner class BikeViewHolder(val binding: BikeItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private var bindScope: CoroutineScope? = null

        fun bind(item: BikeItemViewModel) {
            bindScope?.cancel()
            // Job(job) takes the place of the adapter job in the context but stays its child, so
            // cancelling this scope stops only this row while onDetachedFromRecyclerView stops
            // every row.
            val scope = CoroutineScope(this@BikeAdapter.coroutineContext + Job(job))
            bindScope = scope

            binding.moreInfo.text = item.getMoreInfoText()
            binding.bikestationName.text = item.getBikeStationName()
            binding.contentNameTv.text = item.getBikeStationName()
            binding.bikestationInfos.text = item.getBikeStationInfos()
            binding.bikesLeft.text = item.getBikeLeftPlaceholder()
            binding.placesLeft.text = item.getPlacesLeftPlaceholder()

            item.favorite
                .onEach {
                    renderFavorite(it)
                }
                .launchIn(scope)

            // buffer lets taps queue while a transition step runs, so they are not dropped.
            merge(binding.topCell.clicks(), binding.arrowDown.clicks())
                .buffer()
                .onEach {
                    // Collapse the expanded cell, then expand this one unless it was the expanded one
                    topLayout?.transitionToStart()
                    bottomLayout?.transitionToStart()

                    // If row A is open and A is tapped, both checks fail, A only collapses and
                    // both fields become null; tapping row B instead collapses A, expands B and
                    // stores B's layouts.
                    if (binding.bikeMotion != topLayout) {
                        binding.bikeMotion.transitionToEnd()
                    }

                    if (binding.arrowMotion != bottomLayout) {
                        binding.arrowMotion.transitionToEnd()
                    }

                    topLayout = if (binding.bikeMotion == topLayout) null else binding.bikeMotion
                    bottomLayout =
                        if (binding.arrowMotion == bottomLayout) null else binding.arrowMotion
                }
                .launchIn(scope)

            binding.addBikeFavorite.clicks()
                .flatMapLatest { item.toggleFavorite }
                .onEach {
                    renderFavorite(it)
                    onFavoriteClick.emit(it)
                }
                .launchIn(scope)

            binding.moreInfo.clicks()
                .onEach { onMoreInfoClick.emit("http://www.velo.toulouse.fr/") }
                .launchIn(scope)
        }

        private fun renderFavorite(favorite: Boolean) {
            binding.addBikeFavorite.setImageDrawable(
                ContextCompat.getDrawable(
                    binding.root.context,
                    if (favorite) R.drawable.favorite_yellow else R.drawable.favorite_empty_white
                )
            )

            // Drawable.setTint only exists from API 21 on, so older devices keep the drawable's
            // own colours.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                binding.addBikeFavorite.drawable.setTint(
                    ContextCompat.getColor(
                        binding.root.context,
                        if (favorite) R.color.yellow else R.color.black
                    )
                )
            }

            binding.favoriteIv.visibility = if (favorite) View.VISIBLE else View.GONE
        }
    }
}
