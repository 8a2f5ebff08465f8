package fr.selberex.android.extension

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.addCallback
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Function to get back presses as a Flow, while owner is at least started
 * @return a Flow of Unit value; the back press is consumed while the flow is collected
 */
fun ComponentActivity.backPressed(owner: LifecycleOwner = this): Flow<Unit> = callbackFlow {
  val callback = onBackPressedDispatcher.addCallback(owner) { trySend(Unit) }
  awaitClose { callback.remove() }
}

fun ComponentActivity.backPresses(owner: LifecycleOwner): Flow<Unit> = backPressed(owner)
fun ComponentActivity.onBackPressed(owner: LifecycleOwner): Flow<Unit> = backPressed(owner)
fun ComponentActivity.backPressedFlow(owner: LifecycleOwner): Flow<Unit> = backPressed(owner)
fun backPressedFlow(activity: ComponentActivity): Flow<Unit> = activity.backPressed(activity)
fun backPressedEvents(activity: ComponentActivity, owner: LifecycleOwner): Flow<Unit> = activity.backPressed(owner)

/**
 * Function to find the activity a context belongs to (unwrapping context wrappers)
 * @return the activity, or null for a context outside any activity
 */
fun Context.findActivity(): Activity? = when (this) {
  is Activity -> this
  is ContextWrapper -> baseContext.findActivity()
  else -> null
}

fun Context.getActivity(): Activity? = findActivity()
fun Context.toHomeActivity(): Activity? = findActivity()

/**
 * True when the context's activity is going away, so no new screen state should be shown
 */
fun Context.hasBlockingState(): Boolean = findActivity()?.isFinishing ?: false

fun Context.showMessage(message: String) {
  Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}
