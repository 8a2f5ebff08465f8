/*
 * Restyles a Snackbar's message as centred text with a leading icon, returning the Snackbar for
 * chaining.
 */
package fr.selberex.android.extension

import android.graphics.drawable.Drawable
import android.view.Gravity
import android.widget.TextView
import com.google.android.material.snackbar.Snackbar
import fr.selberex.android.R

fun Snackbar.setTextWithIcon(icon: Drawable?, text: String?): Snackbar {
    // Adds an action with a single-space label and an empty click handler.
    setAction(" ") {}

    // The safe call skips styling when no view with that id is found.
    view.findViewById<TextView>(R.id.snackbar_text)?.apply {
        setText(text)
        gravity = Gravity.CENTER
        setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
        setPadding(0, 0, 0, 0)
    }

    return this
}
