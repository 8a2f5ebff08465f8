/*
 * A dialog button listener that does nothing; the dialog simply closes.
 */
package fr.selberex.android.ui

import android.content.DialogInterface

internal object CancelClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
    }
}
