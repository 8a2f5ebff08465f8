package fr.selberex.android

import android.graphics.Rect
import android.view.View
import org.junit.Assert.assertTrue

/** This view is shown, sized and on screen, then tapped. */
fun View.tap() {
    assertTrue("$this is not shown, sized and on screen", isShown && width > 0 && height > 0 && getGlobalVisibleRect(Rect()))
    performClick()
}
