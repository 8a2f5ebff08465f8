/*
 * Shows one network-wide alert switch in row 0, followed by one switch row for each line element,
 * and publishes the user's toggles as shared flows. Row 0 takes its checked state from
 * networkAlert, which refreshNetworkAlert sets before rebinding that row. Line rows follow each
 * element's topicSubscribed flow. All flow collection is launched in the adapter's own scope.
 */
package fr.selberex.android.fragment.alert

import android.content.Context
import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import fr.selberex.android.databinding.CellAlertNetworkBinding
import fr.selberex.android.databinding.CellLineBinding
import fr.selberex.android.extension.clicks
import fr.selberex.android.extension.forwardTo
import fr.selberex.android.fragment.linesmapping.LineViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlin.coroutines.CoroutineContext

class AlertParamAdapter(private val context: Context, elements: List<LineViewModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), CoroutineScope {

    /**
     * The scope has only the main dispatcher, so collectors launched here touch views on the UI
     * thread.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main

    var networkAlert = false
    var elements = elements

    private val lineSwitchEvents = MutableSharedFlow<Pair<String, Boolean>>()
    private val networkSwitchEvents = MutableSharedFlow<Boolean>()

    /**
     * These are read-only views of the private flows, so only the adapter can emit.
     */
    val onSwitchAlert = lineSwitchEvents.asSharedFlow()
    val onSwitchNetworkAlert = networkSwitchEvents.asSharedFlow()

    val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)


    /**
     * For example, three elements give four rows: row 0 for the network switch and rows 1 to 3 for
     * elements.
     */
    override fun getItemCount() = elements.size + 1 // + 1 for network alert

    /**
     * Using the position as the view type means only row 0 gets the network cell and every other
     * row gets a line cell.
     */
    override fun getItemViewType(position: Int) = position

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (position == 0) {
            val holderType = holder as NetworkViewHolder
            val holderBinding = holderType.binding

            holderBinding.switchAlert.isChecked = networkAlert

            // The switch's state is read after the click, so the emitted Boolean is the new
            // checked value.
            holderBinding.switchAlert.clicks()
                .map { holderBinding.switchAlert.isChecked }
                .forwardTo(networkSwitchEvents)
                .launchIn(this)

        } else {
            val holderType = holder as LineViewHolder
            val holderBinding = holderType.binding
            // The index is shifted by one to skip the network row, so position 1 maps to
            // elements[0].
            val element = elements[position - 1]

            holderBinding.showMoreIv.visibility = View.GONE
            holderBinding.switchAlert.visibility = View.VISIBLE
            holderBinding.imageViewType.setImageResource(element.typeRes)
            holderBinding.textViewTitle.text = element.title
            holderBinding.lineLabelLayout.setData(element.lineViewModel)

            // The switch mirrors the element's subscription flow rather than a value stored in the
            // adapter.
            element.topicSubscribed
                .onEach { isSubscribed ->
                    holderBinding.switchAlert.isChecked = isSubscribed
                }
                .launchIn(this)

            // Each click emits the element's shortName paired with the switch's resulting state.
            holderBinding.switchAlert.clicks()
                .map { element.shortName to holderBinding.switchAlert.isChecked }
                .forwardTo(lineSwitchEvents)
                .launchIn(this)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val networkBinding = CellAlertNetworkBinding.inflate(LayoutInflater.from(parent.context))
            NetworkViewHolder(networkBinding)
        } else {
            val lineBinding = CellLineBinding.inflate(LayoutInflater.from(parent.context))
            LineViewHolder(lineBinding)
        }
    }

    /**
     * Stores the value, then asks the RecyclerView to rebind row 0 so onBindViewHolder applies it.
     */
    fun refreshNetworkAlert(value: Boolean){
        networkAlert = value
        notifyItemChanged(0)
    }

    class NetworkViewHolder(val binding: CellAlertNetworkBinding) : RecyclerView.ViewHolder(binding.root)
    class LineViewHolder(val binding: CellLineBinding) : RecyclerView.ViewHolder(binding.root)
}
