/*
 * Builds the content view of a feedback toast by inflating a layout into itself and filling it
 * from a ToastFeedBackModel: the message always, the title and the icon only when the model
 * supplies them.
 */
package fr.selberex.android.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import fr.selberex.android.R
import fr.selberex.android.model.ToastFeedBackModel

class ToastFeedBack(context: Context, model: ToastFeedBackModel) : LinearLayout(context) {

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is true, so the inflated views become children of this view and the
        // findViewById calls below can reach them.
        inflater.inflate(R.layout.toast_feedback, this, true)

        val textMessage = findViewById<TextView>(R.id.textMessage)
        val textTitle = findViewById<TextView>(R.id.textTitle)
        val icon = findViewById<ImageView>(R.id.icon)

        textMessage.setText(model.messageRes)
        model.titleRes?.let {
            textTitle.visibility = View.VISIBLE
            textTitle.setText(it)
        }
        model.drawableRes?.let { icon.setImageDrawable(AppCompatResources.getDrawable(context, it)) }
    }
}
