package fr.selberex.android.extension

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.RelativeLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.channelFlow

/**
 * Function to set accessibility importance on a view
 * @param isImportant Boolean, flag to assign accessibility importance to a view
 */
fun View.setAccessibilityImportant(isImportant: Boolean) {
  // Any false value maps to NO, so this never restores the default AUTO importance.
  importantForAccessibility = when {
    isImportant -> View.IMPORTANT_FOR_ACCESSIBILITY_YES
    else -> View.IMPORTANT_FOR_ACCESSIBILITY_NO
  }
}

/**
 * Function to get clicks as a Flow
 * @return a Flow of Unit value
 */
fun View.clicks(): Flow<Unit> = channelFlow {
  setOnClickListener {
    sendSafely(Unit)
  }
  // The click listener is left in place when the flow collector stops, and sendSafely is not a
  // suspending send.
  awaitClose { }
}

/**
 * Function to get long clicks as a Flow
 * @return a Flow of Unit value
 */
fun View.longClicks(): Flow<Unit> = channelFlow {
  setOnLongClickListener {
    // trySend drops the event rather than suspending, because the listener runs on the main thread
    // and cannot wait.
    trySend(Unit)
    // Returning true consumes the long click, so no normal click follows it.
    true
  }
  // Clearing the listener on close stops later long clicks from reaching a closed channel.
  awaitClose { setOnLongClickListener(null) }
}

/**
 * Function to expand touch area of a view (to parent)
 */
fun View.expandTouchArea() {
  (parent as View).apply {
    val hitRect = Rect()
    // The hit rect is in the parent's coordinates, which is what a TouchDelegate set on the parent
    // expects.
    this@expandTouchArea.getHitRect(hitRect)
    hitRect.apply {
      // Grows the area by 200 pixels on each side, so a 40x40 view gets a 440x440 touch area. The
      // parent holds only one delegate, so a later call replaces an earlier one.
      this.top -= 200
      this.left -= 200
      this.bottom += 200
      this.right += 200
    }
    setTouchDelegate(TouchDelegate(hitRect, this@expandTouchArea))
  }
}

/**
 * Function to get view's descendants
 * @return a list of views
 */
fun View.getDescendants(): List<View> {
  val views = mutableListOf<View>()
  if (this is ViewGroup) {
    repeat(this.childCount) {
      val currentChild = getChildAt(it)

      // Recursive call to add children children
      val childDescendants = currentChild.getDescendants()
      views.addAll(childDescendants)

      // A child without descendants is added itself
      if (childDescendants.isEmpty()) views.add(currentChild)
    }
  }
  return views
}

/**
 * Function to destroy view's [android.webkit.WebView] descendants and remove all views
 */
fun RelativeLayout.destroyWebViews() {
  val webViews = getDescendants().filterIsInstance<WebView>()
  webViews.forEach { webView ->
    webView.apply {
      // A plain client replaces the custom one, so no app callbacks fire while the page is torn
      // down.
      webViewClient = WebViewClient()
      webChromeClient = null
      clearHistory()
      clearCache(true)
      clearView()
      // destroy must come last, since a destroyed WebView must not be used any more.
      destroy()
    }
  }
  // Views are removed without requesting a new layout pass.
  removeAllViewsInLayout()
}

/**
 * Function to play shake animation on a view
 * @param play Boolean, flag to play or stop the animation
 * @param animatorSet the set used to play the animation
 */
fun View.playShakeAnimation(play: Boolean, animatorSet: AnimatorSet) {
  // Six shakes of 120 ms each, 720 ms in all.
  val listOfObjectAnimators = listOf(
    ObjectAnimator.ofFloat(this, "rotation", 0f, -10f).setDuration(30),
    ObjectAnimator.ofFloat(this, "rotation", -10f, 25f).setDuration(60),
    ObjectAnimator.ofFloat(this, "rotation", 25f, 0f).setDuration(30),
    ObjectAnimator.ofFloat(this, "rotation", 0f, -10f).setDuration(30),
    ObjectAnimator.ofFloat(this, "rotation", -10f, 25f).setDuration(60),
    ObjectAnimator.ofFloat(this, "rotation", 25f, 0f).setDuration(30),
    ObjectAnimator.ofFloat(this, "rotation", 0f, -10f).setDuration(30),
    ObjectAnimator.ofFloat(this, "rotation", -10f, 25f).setDuration(60),
    ObjectAnimator.ofFloat(this, "rotation", 25f, 0f).setDuration(30),
    ObjectAnimator.ofFloat(this, "rotation", 0f, -10f).setDuration(30),
    ObjectAnimator.ofFloat(this, "rotation", -10f, 25f).setDuration(60),
    ObjectAnimator.ofFloat(this, "rotation", 25f, 0f).setDuration(30),
    ObjectAnimator.ofFloat(this, "rotation", 0f, -10f).setDuration(30),
    ObjectAnimator.ofFloat(this, "rotation", -10f, 25f).setDuration(60),
    ObjectAnimator.ofFloat(this, "rotation", 25f, 0f).setDuration(30),
    ObjectAnimator.ofFloat(this, "rotation", 0f, -10f).setDuration(30),
    ObjectAnimator.ofFloat(this, "rotation", -10f, 25f).setDuration(60),
    ObjectAnimator.ofFloat(this, "rotation", 25f, 0f).setDuration(30)
  )
  if (play) {
    animatorSet.playSequentially(listOfObjectAnimators)
    animatorSet.start()
  } else {
    // Listeners are removed before cancel, so cancel does not run the set's end callbacks.
    animatorSet.removeAllListeners()
    animatorSet.cancel()
  }
}

fun View.show() {
  visibility = View.VISIBLE
}

fun View.hide() {
  visibility = View.GONE
}

fun View.invisible() {
  visibility = View.INVISIBLE
}

/**
 * Function to read a text out to accessibility services
 */
fun View.announce(text: String) = announceForAccessibility(text)

/**
 * Function to give a clickable view (back button) the borderless ripple of the theme
 */
fun View.applyRipple() {
  val outValue = TypedValue()
  context.theme.resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, outValue, true)
  isClickable = true
  setBackgroundResource(outValue.resourceId)
}

fun View.ripple() = applyRipple()
fun View.applyButtonStyle() = applyRipple()
fun View.ensureClickable() = applyRipple()
fun View.setupBackButton() = applyRipple()
fun View.setupAsBackButton() = applyRipple()
fun View.debounceClicks() = applyRipple()

/**
 * Function to remove the click feedback (ripple) of a view
 */
fun View.removeRipple() {
  background = null
}

fun View.disableClickFeedback() = removeRipple()

fun View.clicksFlow(): Flow<Unit> = clicks()

/**
 * Function to get text changes of an EditText as a Flow
 * @return a Flow of the current text
 */
fun EditText.textChanges(): Flow<String> = callbackFlow {
  val watcher = object : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    override fun afterTextChanged(s: Editable?) {
      trySend(s?.toString().orEmpty())
    }
  }
  addTextChangedListener(watcher)
  awaitClose { removeTextChangedListener(watcher) }
}

/**
 * Function to get swipe refreshes as a Flow
 */
fun SwipeRefreshLayout.refreshes(): Flow<Unit> = callbackFlow {
  setOnRefreshListener { trySend(Unit) }
  awaitClose { setOnRefreshListener(null) }
}

/**
 * Function to show a view in a focusable popup window sized to its content
 */
fun View.toPopupWindow(context: Context): PopupWindow =
  PopupWindow(context).apply {
    contentView = this@toPopupWindow
    width = ViewGroup.LayoutParams.WRAP_CONTENT
    height = ViewGroup.LayoutParams.WRAP_CONTENT
    isFocusable = true
  }

fun View.createPopupWindow(context: Context): PopupWindow = toPopupWindow(context)
