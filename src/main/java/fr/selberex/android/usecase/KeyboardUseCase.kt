/*
 * Hides the soft keyboard using the window token of the activity's content root.
 */
package fr.selberex.android.usecase

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

class KeyboardUseCase(var context: Context) : KeyboardUseCaseInterface {

    /**
     * Each read of this property hides the keyboard as a side effect.
     */
    override val hideKeyboard: Unit
        get() {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(findRootView()?.windowToken, 0)
        }

    /**
     * Null unless the context is an Activity with a content view; the getter then passes a null
     * token.
     */
    private fun findRootView(): View? {
        if (context is Activity) {
            val contentView = (context as Activity).findViewById<View>(android.R.id.content)
            if (contentView != null) {
                return contentView.rootView
            }
        }
        return null
    }

}
