/*
 * Builds, shows and returns an AlertDialog from string resource ids, adding negative and neutral
 * buttons only when their text is given.
 */
package fr.selberex.android.utils

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import androidx.annotation.StringRes

object DialogUtils {

    /**
     * The returned dialog is already showing.
     */
    fun showAlertDialog(
        context: Context,
        @StringRes title: Int,
        @StringRes message: Int,
        @StringRes positiveButtonText: Int,
        @StringRes negativeButtonText: Int? = null,
        @StringRes neutralButtonText: Int? = null,
        positiveBtnClickListener: DialogInterface.OnClickListener,
        negativeBtnClickListener: DialogInterface.OnClickListener? = null,
        neutralBtnClickListener: DialogInterface.OnClickListener? = null,
        onDismissListener: DialogInterface.OnDismissListener? = null,
        cancelable : Boolean = true
    ): AlertDialog {
        val builder = AlertDialog.Builder(context)

        builder.setTitle(title)
            .setMessage(message)
            .setCancelable(cancelable)
            .setPositiveButton(positiveButtonText, positiveBtnClickListener)


        // A negative or neutral text with a null listener still adds the button; clicking it then
        // just dismisses the dialog.
        if(negativeButtonText != null){
            builder.setNegativeButton(negativeButtonText, negativeBtnClickListener)
        }
        if(neutralButtonText != null){
            builder.setNeutralButton(neutralButtonText, neutralBtnClickListener)
        }
        if(onDismissListener != null){
            builder.setOnDismissListener(onDismissListener)
        }

        // Dialog buttons exist only once the dialog is shown, so the positive button color is set
        // from a show listener registered before show().
        val alert = builder.create().apply {
            setOnShowListener(PositiveButtonColorListener(this, context))
            show()
        }

        return alert
    }
}
