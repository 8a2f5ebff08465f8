package fr.selberex.android.fragment.journeySummary

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.selberex.android.databinding.CellJourneySummaryStepBinding
import fr.selberex.android.extension.forwardTo
import fr.selberex.android.model.Line
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn

/**
 * Adapter used to display a single journey description. A journey description can
 * contain several journey steps
 *
 * @param elements Data model. See [JourneySummaryCellViewModel] for more details on what is
 * expected for each elements
 */
class JourneySummaryAdapter(
  var elements: List<JourneySummaryCellViewModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), CoroutineScope {

  private val mutableIssueClicks = MutableSharedFlow<Line>()
  /**
   * Exposes the mutable flow itself, so holders of this property can also emit into it.
   */
  val onIssueClick = mutableIssueClicks

  override val coroutineContext: CoroutineContext
    get() = Dispatchers.Main

  class ViewHolder(val binding: CellJourneySummaryStepBinding) :
    RecyclerView.ViewHolder(binding.root) {
    var clicksJob: Job? = null
  }

  override fun getItemCount(): Int = elements.size

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    if (holder is ViewHolder) {
      val binding = holder.binding
      val element = elements[position]

      binding.imageViewNext.visibility = if (!element.isLast) View.VISIBLE else View.GONE
      binding.imageStep.setImageResource(element.stepRes)

      // A line label is shown only when both name and colour resolved; walking steps or lines
      // missing either hide it.
      if (element.lineName != null && element.lineColor != null) {
        element.lineViewModel?.let {
          binding.lineLabelLayout.setData(it, true)
        }
        // Each bind starts a forwarding job in this scope and cancels the one of the holder's
        // earlier bind.
        holder.clicksJob?.cancel()
        holder.clicksJob = binding.lineLabelLayout.issueClicks.forwardTo(mutableIssueClicks).launchIn(this@JourneySummaryAdapter)
      } else {
        // Only the hide branch sets visibility, so a recycled holder that was hidden stays GONE
        // when rebound with a line.
        binding.lineLabelLayout.visibility = View.GONE
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    // Inflated without the parent, so layout params from the cell's root are not applied against
    // the RecyclerView.
    val binding = CellJourneySummaryStepBinding.inflate(LayoutInflater.from(parent.context))
    return ViewHolder(binding)
  }
}
