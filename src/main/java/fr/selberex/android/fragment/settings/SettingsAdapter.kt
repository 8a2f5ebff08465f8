/*
 * Shows one settings row per SettingsItems entry, in declaration order, and publishes row taps as
 * a shared flow. Binding looks up the entry by adapter position both for the label and for the tap
 * value. Each tap launches a coroutine on the adapter's own main-thread scope that emits the
 * entry. Whoever collects onItemClick chooses between the entry's clickDirection and its intent.
 */
package fr.selberex.android.fragment.settings

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.navigation.NavDirections
import androidx.recyclerview.widget.RecyclerView
import fr.selberex.android.R
import fr.selberex.android.databinding.CellSettingsBinding
import fr.selberex.android.utils.IntentTemplate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class SettingsAdapter : RecyclerView.Adapter<SettingsAdapter.SettingsViewHolder>(), CoroutineScope {
    class SettingsViewHolder(
        val context: Context,
        val binding: CellSettingsBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Has no replay and no buffer. A tap emitted while nothing collects is dropped, and while
     * collectors exist the emit suspends until each one receives it.
     */
    private val itemClicks = MutableSharedFlow<SettingsItems>()
    val onItemClick: SharedFlow<SettingsItems> = itemClicks.asSharedFlow()

    override fun onBindViewHolder(holder: SettingsViewHolder, position: Int) {
        with(holder.binding) {
            // Set text
            settingItemTv.text =
                holder.context.getString(SettingsItems.values()[position].labelId)
            // Set listener
            root.setOnClickListener {
                // The entry is re-read from position when the tap happens. This works because the
                // row list is the fixed enum and never changes.
                launch { itemClicks.emit(SettingsItems.values()[position]) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingsViewHolder =
        SettingsViewHolder(
            context = parent.context,
            binding = CellSettingsBinding.inflateAndAttach(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    /**
     * Because the count equals the number of enum entries, every position from 0 to size minus 1
     * indexes values() safely.
     */
    override fun getItemCount(): Int = SettingsItems.values().size

    /**
     * The context holds only the main dispatcher and no Job, so nothing in this adapter cancels
     * the emits launched from clicks.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main

    /**
     * Every entry sets exactly one target. SETTINGS_CONTACT has only an intent, and all the others
     * have only a nav direction.
     */
    enum class SettingsItems(
        @StringRes val labelId: Int,
        val clickDirection: NavDirections? = null,
        val intent: Intent? = null,
    ) {
        SETTINGS_ALERTS(
            R.string.settings_alerts,
            SettingsFragmentDirections.toAlertParam()
        ),
        SETTINGS_COMM(
            R.string.parameter_communication,
            SettingsFragmentDirections.toCommunication()
        ),
        SETTINGS_HISTO(R.string.settings_histo, SettingsFragmentDirections.toHistorical()),
        SETTINGS_PLAN(R.string.settings_plan, SettingsFragmentDirections.toPlanOptions()),
        SETTINGS_NEXT_PASSAGES(
            R.string.settings_next_passages,
            SettingsFragmentDirections.toSettingTime()
        ),
        SETTINGS_PERFS(R.string.settings_perfs, SettingsFragmentDirections.toPerformance()),
        /**
         * Uses the named intent argument so clickDirection keeps its null default.
         */
        SETTINGS_CONTACT(
            R.string.settings_contact,
            intent = IntentTemplate(
                Intent.ACTION_VIEW,
                "https://www.transit-operator.example/nos-plus/contact?motif=42"
            ).toIntent()
        ),
        SETTINGS_HELP(R.string.settings_help, SettingsFragmentDirections.toTutorial()),
        SETTINGS_LANGUAGE(R.string.settings_language, SettingsFragmentDirections.toLanguage()),
        SETTINGS_LEGAL_NOTICE(
            R.string.settings_legal_notice,
            SettingsFragmentDirections.toLegalNotice()
        )
    }
}
