/*
 * A click listener whose onClick does nothing, for buttons needing no action.
 */
package fr.selberex.android.passeasy.presentation.activities

import android.view.View

internal object EmptyClickListener : View.OnClickListener {
    override fun onClick(v: View) = Unit
}
