/*
 * Shows menu entries in a RecyclerView and turns a tap on a row into an emission of that row's
 * MenuItems value on sharedClick, which callers collect. The adapter is its own coroutine scope on
 * the main dispatcher. Each holder's bind sets the label text, then launches a click collection
 * and an icon load in that scope.
 */
package fr.selberex.android.fragment.menu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.selberex.android.databinding.MenuItemBinding
import fr.selberex.android.extension.clicks
import fr.selberex.android.extension.collectIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class MenuAdapter(
    val items: MutableList<MenuItemViewModel> = mutableListOf()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), CoroutineScope {
    /**
     * With no replay or buffer, emit suspends until every collector has taken the value, and a tap
     * made while nothing collects is lost.
     */
    val sharedClick: MutableSharedFlow<MenuItems> = MutableSharedFlow()

    inner class MenuViewHolder(
        val binding: MenuItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        private var clickJob: Job? = null

        fun bind(item: MenuItemViewModel) {
            // The label is a string resource id, resolved through the row view's context.
            binding.labelText.text = binding.root.context?.getString(item.label)

            // Each bind cancels the holder's previous collection before starting a new one in the
            // adapter scope, so a recycled view emits only for its current item.
            clickJob?.cancel()
            clickJob = launch {
                binding.root.clicks()
                    .onEach {
                        // Emits the item captured by this bind call, not whatever the holder shows
                        // later.
                        sharedClick.emit(item.item)
                    }
                    .collectIn(this)
            }

            // The icon is set in its own coroutine that is not stored in clickJob, so a rebind
            // does not cancel it.
            launch {
                binding.iconImage.setImageResource(item.loadIcon())
            }
        }
    }

    /**
     * The main dispatcher keeps both launched coroutines on the UI thread, where they touch views.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main

    override fun getItemCount(): Int = items.size

    /**
     * A holder of any other type is left unbound; a position outside items throws.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? MenuViewHolder)?.bind(items[position])
    }

    /**
     * attachToParent is false because RecyclerView attaches the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        return MenuViewHolder(
            MenuItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
