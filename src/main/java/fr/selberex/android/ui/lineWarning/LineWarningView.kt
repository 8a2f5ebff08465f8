/*
 * Shows one line's badge with an optional issue icon and turns taps on that icon into events for
 * callers. setData binds the badge, then loads the icon in a coroutine and collects clicks, both
 * under dataJob so the next setData or a detach stops them. A detached view rebinds itself from
 * lastData on its next attach.
 */
package fr.selberex.android.ui.lineWarning

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.isVisible
import fr.selberex.android.R
import fr.selberex.android.extension.clicks
import fr.selberex.android.extension.launchInScope
import fr.selberex.android.model.Line
import fr.selberex.android.ui.LineView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.plus
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.util.Locale

class LineWarningView : FrameLayout, CoroutineScope {
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.view_line_warning, this)
    }

    /**
     * Main dispatcher without a Job, so coroutines launched here are cancelled only through the
     * dataJob they are given.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main

    // The coroutines of the last setData only, so collectors that callers launch in this scope
    // outlive a new setData and a detach.
    private var dataJob = Job()
    private var lastData: Pair<LineWarningViewModel, Boolean>? = null
    private var restartOnAttach = false

    /**
     * Shared flows with no replay or buffer: emit waits for every current collector, and a click
     * with no collector is dropped.
     */
    val issueClicks = MutableSharedFlow<Line>()
    val accessClicks = MutableSharedFlow<Unit>()

    /**
     * Each call cancels the coroutines of earlier calls and starts a new click collector, so a
     * single click emits once.
     */
    fun setData(viewModel: LineWarningViewModel, isLoading: Boolean = false) {
        dataJob.cancel()
        dataJob = Job()
        lastData = viewModel to isLoading
        findViewById<LineView>(R.id.lineView).bind(
            labelText = viewModel.name,
            backgroundColor = viewModel.color,
            iconId =
                resources.getIdentifier(
                    viewModel.name.lowercase(Locale.getDefault()),
                    "drawable",
                    "fr.selberex.android",
                ).let { if (it.toString() == viewModel.name) null else it },
            small = isLoading,
        )

        // The lookup suspends on repositories; the margin and icon change on the main thread once
        // it returns, and stay as they were if the job is cancelled first.
        launch(dataJob) {
            val issueIcon = viewModel.findIssueIcon()
            if (issueIcon != null) {
                findViewById<View>(R.id.topMargin).isVisible = true
                findViewById<ImageView>(R.id.imageView_issue).isVisible = true
                findViewById<ImageView>(R.id.imageView_issue).setImageResource(issueIcon)
            } else {
                findViewById<View>(R.id.topMargin).isVisible = false
                findViewById<ImageView>(R.id.imageView_issue).isVisible = false
            }
        }
        // Clicks only count while an issue icon is shown
        clicks()
            .filter { findViewById<ImageView>(R.id.imageView_issue).isVisible }
            .onEach {
                // findIssueIcon sets isSubwayAccess before it returns the access icon, so the flag
                // is set once the icon is visible.
                if (viewModel.isSubwayAccess) {
                    accessClicks.emit(it)
                } else {
                    issueClicks.emit(viewModel.line)
                }
            }
            .launchInScope(this + dataJob)
        invalidate()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (restartOnAttach) {
            restartOnAttach = false
            // Rebinds with the saved view model and loading flag, starting new lookup and click
            // jobs in place of those cancelled on detach.
            lastData?.let { setData(it.first, it.second) }
        }
    }

    override fun onDetachedFromWindow() {
        // Stops lookup and click collection while off-screen; lastData stays so the next attach
        // can restore them.
        dataJob.cancel()
        restartOnAttach = true
        super.onDetachedFromWindow()
    }
}
