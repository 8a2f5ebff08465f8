/*
 * Recolors the positive button of an AlertDialog when it is shown; it acts on the dialog passed at
 * construction, not on the callback argument.
 */
package fr.selberex.android.utils

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import fr.selberex.android.R

internal class PositiveButtonColorListener(
    private val dialog: AlertDialog,
    private val context: Context
) : DialogInterface.OnShowListener {

    override fun onShow(dialog: DialogInterface) {
        this.dialog.run {
            getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(context.resources.getColor(R.color.dark_pink))
        }
    }
}
