/*
 * Builds the card-reading screen from an inflated layout and configures it entirely in
 * onCreateView, using a ReadViewModel that the create factory injects beforehand. A session panel
 * or a title is shown, never both, depending on what the session repository reports. An indication
 * section opens and closes on tap, driven by the indicationVisible flag shared with the click
 * listener. The card image and the wrapper margins are scaled from the physical screen size, so
 * the layout keeps its proportions across devices.
 */
package fr.selberex.android.passeasy.presentation.fragments

import android.content.res.Resources
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import fr.selberex.android.R
import fr.selberex.android.extension.isTrue
import fr.selberex.android.passeasy.presentation.models.read.ReadViewModel

class ReadFragment:Fragment() {
    /**
     * Read only in onCreateView, so it must be assigned before the view is created; create does
     * this right after construction.
     */
    var readViewModel: ReadViewModel? = null
    /**
     * Uses the system display metrics in pixels; the two getters are the basis of every
     * proportional size computed below.
     */
    private fun getScreenHeight(): Int {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
    private fun getScreenWidth(): Int {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * Shared with the indication click listener, which branches on this value and then flips it on
     * every tap.
     */
    var indicationVisible = false

    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_rce_read, viewGroup, false)

        view.findViewById<TextView>(R.id.fragment_read_title).text =
            Html.fromHtml(view.resources.getText(R.string.rce_read_card_instruction) as String);

        // The session wrapper is visible only when isSessionOpen() is not true and isBasketPaid()
        // is true; every other combination hides it.
        view.findViewById<LinearLayout>(R.id.rce_read_session_wrapper).visibility =
            if (!readViewModel?.sessionRepository?.isSessionOpen().isTrue() &&
                readViewModel?.sessionRepository?.isBasketPaid().isTrue()
            )
                View.VISIBLE else View.GONE


        // Reads the wrapper visibility set just above, so this step must come after it; the title
        // and the session wrapper are therefore mutually exclusive.
        view.findViewById<TextView>(R.id.fragment_read_title).visibility =
            if (view.findViewById<LinearLayout>(R.id.rce_read_session_wrapper).visibility == View.VISIBLE)
                View.GONE else View.VISIBLE


        view.findViewById<ImageView>(R.id.fragment_read_collaps)
            .setImageDrawable(view.resources.getDrawable(R.drawable.ic_action_expand_short))

        view.findViewById<ConstraintLayout>(R.id.fragment_read_indication_wrapper)
            .setOnClickListener(object : android.view.View.OnClickListener {
                override fun onClick(v: android.view.View?) {

                    // The branch follows the value before the flip at the end: a tap with the flag
                    // false collapses the texts and sets the expand icon, and the next tap expands
                    // them with the up arrow.
                    if (indicationVisible) {
                        view.findViewById<TextView>(R.id.fragment_read_indication_text).apply {
                            visibility = android.view.View.VISIBLE
                        }

                        view.findViewById<TextView>(R.id.fragment_read_indication_text_complement).apply {
                            visibility = android.view.View.VISIBLE
                        }



                        view.findViewById<ImageView>(R.id.fragment_read_collaps).apply {
                            setImageDrawable(view.resources.getDrawable(R.drawable.arrow_up_white))
                        }
                    } else {

                        view.findViewById<TextView>(R.id.fragment_read_indication_text).apply {
                            visibility = android.view.View.GONE
                        }

                        view.findViewById<TextView>(R.id.fragment_read_indication_text_complement).apply {
                            visibility = android.view.View.GONE
                        }

                        view.findViewById<ImageView>(R.id.fragment_read_collaps).apply {
                            setImageDrawable(view.resources.getDrawable(R.drawable.ic_action_expand_short))
                        }
                    }
                    indicationVisible = !indicationVisible
                }
            })

        // Size the card image and the wrapper margins proportionally to the screen
        view.findViewById<ImageView>(R.id.fragment_read_image).apply {
            // Multiplying before dividing keeps integer precision: on a 1780 px tall screen the
            // height is 1780 * 277 / 890 = 554 px, and on an 820 px wide screen the width is 820 *
            // 276 / 410 = 552 px.
            layoutParams.height = getScreenHeight() * 277 / 890
        }
        view.findViewById<ImageView>(R.id.fragment_read_image).apply {
            layoutParams.width = getScreenWidth() * 276 / 410
        }
        view.findViewById<ImageView>(R.id.fragment_read_image).requestLayout()
        // These new params replace the wrapper's existing ones, so only WRAP_CONTENT and the
        // margins below remain; with a height of 1780 px the top margin is 96 px and the bottom
        // margin is 32 px.
        var linearEarnParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        linearEarnParams.setMargins(
            0,
            getScreenHeight() * 48 / 890,
            0,
            getScreenHeight() * 16 / 890
        )


        view.findViewById<LinearLayout>(R.id.fragment_read_wrapper)
            .setLayoutParams(linearEarnParams)

        return view
    }

    /**
     * The view model is set as a property after construction rather than passed as a constructor
     * argument.
     */
    companion object Factory {
        fun create(
            readViewModel: ReadViewModel
        ): ReadFragment {
            return ReadFragment().also {
                it.readViewModel = readViewModel
            }
        }
    }
}
