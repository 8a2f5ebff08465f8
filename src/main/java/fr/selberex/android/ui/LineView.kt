/*
 * Builds a compact line badge in code: a fixed-size slot that shows either a drawable icon or a
 * bold one-line text label on a tinted background. The constructor creates the child views, gives
 * them shared sizes and text settings, and reads the LineView styled attributes. bind then chooses
 * icon or label, applies the tint, and shrinks the slots when small is requested. It can be called
 * again to rebind the same view.
 */
package fr.selberex.android.ui

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import fr.selberex.android.R
import fr.selberex.android.extension.toPx
import kotlin.math.roundToInt

class LineView : FrameLayout {

    /**
     * Inflation from XML enters here and delegates with no default style attribute.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private val label: TextView
    private val icon: ImageView
    private val frame: FrameLayout
    private val layout: RelativeLayout

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        // Each child gets the same attrs and style, so attributes set on the LineView in XML also
        // reach the children.
        label = TextView(context, attrs, defStyleAttr)
        icon = ImageView(context, attrs, defStyleAttr)
        frame = FrameLayout(context, attrs, defStyleAttr)
        layout = RelativeLayout(context, attrs, defStyleAttr)

        layout.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
        )

        label.setTypeface(null, Typeface.BOLD)

        frame.addView(label)
        addView(frame)
        addView(icon)
        addView(layout)

        // Attributes are read by index, with 100 and 18 as fallbacks when they are unset.
        val a = context.obtainStyledAttributes(attrs, R.styleable.LineView, 0, 0)
        val primaryBgColor = a.getInteger(0, 100)
        val labelTextSize = a.getFloat(1, 18f)

        // The same 31 by 25 size, converted by toPx, is given to the icon, the frame and the
        // label.
        val iconLayoutParams = FrameLayout.LayoutParams(31.toPx().roundToInt(), 25.toPx().roundToInt())

        icon.run {
            scaleType = ImageView.ScaleType.FIT_XY
            layoutParams = iconLayoutParams
        }
        frame.apply {
            layoutParams = iconLayoutParams
        }
        label.apply {
            layoutParams = iconLayoutParams
            maxLines = 1
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            label.apply {
                // From API 26 the label text shrinks in 1 sp steps between 7 and 15 sp to fit its
                // box on one line.
                setAutoSizeTextTypeUniformWithConfiguration(7, 15, 1, TypedValue.COMPLEX_UNIT_SP)
            }

        // The typed array goes back to the pool here and must not be read afterwards.
        a.recycle()
    }

    /**
     * SRC_ATOP keeps the drawable's shape and alpha but paints its visible pixels in the given
     * colour; null is returned if the drawable cannot be loaded.
     */
    private fun createTintedBackground(primaryBgColor: Int): Drawable? {
        val darkBlueDrawable =
            ContextCompat.getDrawable(context, R.drawable.text_view_line_darkorange)
        val colorFilter = PorterDuffColorFilter(primaryBgColor, PorterDuff.Mode.SRC_ATOP)
        darkBlueDrawable?.colorFilter = colorFilter
        return darkBlueDrawable
    }

    fun bind(
        labelText: String,
        backgroundColor: Int,
        iconId: Int?,
        small: Boolean
    ) {
        contentDescription = labelText

        // A null and a zero icon id both count as no icon; the label path then shows labelText on
        // a background tinted with backgroundColor.
        if (iconId != null && iconId != 0) {
            frame.visibility = GONE
            icon.visibility = VISIBLE
            background?.setVisible(false, false)
            icon.setImageResource(iconId)
        } else {
            frame.visibility = VISIBLE
            icon.visibility = GONE
            label.text = labelText
            label.background = createTintedBackground(backgroundColor)
            background?.setVisible(true, true)
            label.textSize = 15f
        }

        // In small mode the icon, frame and label all become 26 by 20 and the text drops to 11 sp,
        // replacing the 15 set above; otherwise only the label is stretched to fill its parent.
        if (small) {
            val lp = FrameLayout.LayoutParams(26.toPx().roundToInt(), 20.toPx().roundToInt())
            icon.layoutParams = lp
            frame.layoutParams = lp
            label.layoutParams = lp
            label.textSize = 11f
        } else {
            label.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT,
            )
        }
        invalidate()
    }
}
