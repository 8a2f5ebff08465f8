/*
 * Suspend callback that sets each drawable it receives as the passage cell's favorite button
 * image, replacing the previous one.
 */
package fr.selberex.android.fragment.garnetia

import android.graphics.drawable.Drawable
import app.databinding.CellPassageSubitemBinding

internal class BindCellPassageFavoriteIcon(
    private val binding: CellPassageSubitemBinding,
) : suspend (Drawable) -> Unit {
    override suspend fun invoke(drawable: Drawable) {
        binding.favoriteButton.setImageDrawable(drawable)
    }
}
