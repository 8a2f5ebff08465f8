/*
 * Maps a visible flag onto RemoteViews view visibility.
 */
package fr.selberex.android.extension

import android.view.View
import android.widget.RemoteViews

/**
 * When hidden, isGone picks GONE over INVISIBLE, so isVisible(id, false) collapses the view by
 * default.
 */
fun RemoteViews.isVisible(viewId: Int, isVisible: Boolean, isGone: Boolean = true) {
    setViewVisibility(viewId, when {
        isVisible -> View.VISIBLE
        isGone -> View.GONE
        else -> View.INVISIBLE
    })
}

fun RemoteViews.applyVisibility(viewId: Int, isVisible: Boolean, isGone: Boolean = true) = isVisible(viewId, isVisible, isGone)
