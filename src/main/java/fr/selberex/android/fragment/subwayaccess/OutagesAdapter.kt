/*
 * Shows a list of outages, one text cell per outage. Each cell's description comes from filling a
 * localized format string with six values from the Outage: the type label, the location, the start
 * and end dates, and the alternative-route details. Dates arrive as "yyyy-MM-dd" strings and are
 * reformatted with day, full month name and year in the device's default locale.
 */
package fr.selberex.android.fragment.subwayaccess

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.selberex.android.R
import fr.selberex.android.databinding.CellStationOutageBinding
import fr.selberex.android.rest.Outage
import java.text.SimpleDateFormat
import java.util.Locale

class OutagesAdapter(var outages: List<Outage>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    class OutageViewHolder(val binding: CellStationOutageBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Returns null for null input. A string that fails to parse is returned unchanged through the
     * catch, and so is one whose parse result is null.
     */
    private fun formatDate(date: String?): String? {
        return try {
            date?.let {
                SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(it)?.run {
                    SimpleDateFormat("dd MMMM yyyy", Locale.getDefault()).format(this)
                } ?: it
            }
        } catch (exception: Exception) {
            date
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OutageViewHolder {
        return OutageViewHolder(CellStationOutageBinding.inflate(LayoutInflater.from(parent.context)))
    }

    override fun getItemCount(): Int {
        return outages.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val context = (holder as? OutageViewHolder)?.binding?.root?.context
        // Any other holder type makes binding return here without touching the view.
        val textView = (holder as? OutageViewHolder)?.binding?.textViewDescription ?: return

        // Without a context the format string is empty, so the cell shows no text. The string's
        // placeholders must take these six arguments in this order.
        textView.text = String.format((context?.getString(R.string.outage_desc) ?: ""),
                outages[position].getTypeLabel(),
                outages[position].location, formatDate(outages[position].start_date),
                formatDate(outages[position].end_date),
                outages[position].getAlternativeFromDetails(),
                outages[position].getAlternativeToDetails())
    }
}
