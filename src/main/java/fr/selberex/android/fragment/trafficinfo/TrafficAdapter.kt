/*
 * Shows a list of traffic entries as an expandable list in which each group row has a title and a
 * tinted importance icon, and each group has one child that renders HTML in a WebView. Each child
 * view starts collectors on the main dispatcher, tied to a Job kept per group position. These
 * collectors open tapped links, update the notification icon from state flows, and push share,
 * alert and row taps into the public shared flows. Building a new child view for a group cancels
 * that group's earlier Job.
 */
package fr.selberex.android.fragment.trafficinfo

import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import fr.selberex.android.R
import fr.selberex.android.databinding.TrafficChildItemBinding
import fr.selberex.android.databinding.TrafficGroupItemBinding
import fr.selberex.android.extension.clicks
import fr.selberex.android.extension.forwardTo
import fr.selberex.android.extension.hide
import fr.selberex.android.ui.WebViewSelberexClient
import fr.selberex.android.utils.IntentTemplate
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class TrafficAdapter(
    var items: List<TrafficHolderModel>
) : BaseExpandableListAdapter(), CoroutineScope {

    /**
     * Emits the group position of the tapped share icon.
     */
    private val shareClicks = MutableSharedFlow<Int>()
    /**
     * Emits each alert state seen after a notification icon tap.
     */
    private val alertClicks = MutableSharedFlow<Boolean>()
    private val adapterClicks = MutableSharedFlow<Int>()
    /**
     * One Job per group position, replaced each time that group's child view is built.
     */
    private val childJobs = mutableMapOf<Int, Job>()

    val onShareClick = shareClicks.asSharedFlow()
    val onAlertClick = alertClicks.asSharedFlow()
    val onAdapterClick = adapterClicks.asSharedFlow()

    /**
     * Reads the whole asset and fills its format slots with the HTML-escaped title, then the
     * content inserted as-is. Any exception yields an empty string.
     */
    private fun loadTemplate(context: Context, model: TrafficHolderModel): String {
        var result = ""
        val assets = context.resources.assets
        try {
            val template = assets.open("traffic.tpl")
            val buffer = ByteArray(template.available())
            template.read(buffer)
            result = String(buffer).format(TextUtils.htmlEncode(model.title), model.content)
            template.close()
        } catch (e: Exception) {
        }
        return result
    }

    /**
     * Ignores childPosition because each group has exactly one child. It returns the same model as
     * the group.
     */
    override fun getChild(groupPosition: Int, childPosition: Int): TrafficHolderModel {
        return items[groupPosition]
    }

    override fun getGroup(groupPosition: Int): TrafficHolderModel {
        return items[groupPosition]
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup): View {
        val binding = TrafficChildItemBinding.inflate(LayoutInflater.from(parent.context))
        val webClient = WebViewSelberexClient()
        // Cancels the previous view's collectors for this group before new ones start.
        childJobs.remove(groupPosition)?.cancel()
        val childScope = CoroutineScope(coroutineContext + Job().also { childJobs[groupPosition] = it })

        // Load WebView contents
        val html = loadTemplate(parent.context, items[groupPosition])
        // On a failed template load this gets an empty string, so the page renders blank.
        html?.let {
            binding.childParagraphText.loadDataWithBaseURL(null, it, "text/html", "utf-8", null)
        }

        binding.childParagraphText.webViewClient = webClient
        // Each URL the client reports opens through an ACTION_VIEW intent.
        webClient.onURL
            .onEach {
                binding.root.context.startActivity(
                        IntentTemplate(
                            Intent.ACTION_VIEW,
                            it
                        ).toIntent()
                )
            }
            .launchIn(childScope)

        // Keeps the icon in step with the favorite state for as long as this view's Job lives.
        items[groupPosition].favoriteState
            .onEach { isFavorite ->
                binding.notificationIcon.setImageResource(
                    if (isFavorite) R.drawable.notifications_yellow else
                        R.drawable.notifications_empty
                )
            }
            .launchIn(childScope)

        // Observe and emit clicks on child icons
        binding.shareIcon
            .clicks()
            .onEach { shareClicks.emit(groupPosition) }
            .launchIn(childScope)

        binding.notificationIcon
            .hide()

        // Each tap switches to a fresh collection of alertState and cancels the previous one.
        // Every value emitted afterwards sets the icon and is forwarded.
        binding.notificationIcon
            .clicks()
            .flatMapLatest { items[groupPosition].alertState }
            .onEach { isAlert ->
                binding.notificationIcon.setImageResource(
                    if (isAlert) R.drawable.notifications_yellow else R.drawable.notifications_empty
                )
                alertClicks.emit(isAlert)
            }.launchIn(childScope)

        // A tap anywhere on the child is reported as its group position.
        binding.root
            .clicks()
            .map { groupPosition }
            .forwardTo(adapterClicks)
            .launchIn(childScope)

        return binding.root
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return 1
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getGroupCount(): Int {
        return items.size
    }

    /**
     * Inflates a new view on every call and does not reuse convertView.
     */
    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View {
        val binding = TrafficGroupItemBinding.inflate(LayoutInflater.from(parent.context))
        val item = items[groupPosition]

        binding.groupIndicator.setImageResource(R.drawable.arrow_down)
        // The arrow turns to 180 degrees while the group is expanded.
        binding.groupIndicator.rotation = if (isExpanded) 180f else .0f

        binding.trafficTitle.text = item.title

        // Context.getColor exists only from API 23. Below that, the icon keeps its default tint.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.importanceIcon.drawable.setTint(parent.context.getColor(item.iconTint))
        }

        return binding.root
    }

    /**
     * Ids are plain positions, so they do not follow items when the list changes.
     */
    override fun hasStableIds(): Boolean {
        return false
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    /**
     * Holds no Job, so only the per-group Jobs can cancel collectors.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main

    override fun areAllItemsEnabled(): Boolean {
        return true
    }
}
