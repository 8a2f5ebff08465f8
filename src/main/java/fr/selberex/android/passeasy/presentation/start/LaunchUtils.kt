@file:JvmName("LaunchUtils")

package fr.selberex.android.passeasy.presentation.start

import android.app.Activity
import android.content.Context

/**
 * Check if the device is compatible with the RCE system based on activity.
 * @param activity: Activity of application.
 * @return true if the device is compatible, false otherwise.
 */
fun isActivityCompatible(activity: Activity): Boolean {
    // Delegates to CompatibilityChecker; the result decides which screen RCELauncher opens.
    return CompatibilityChecker.checkActivity(activity)
}

/**
 * Check if the device is compatible with the RCE system based on context.
 * @param context: Context of application
 * @return true if the device is compatible, false otherwise.
 */
fun isContextCompatible(context: Context): Boolean {
    // Same check from a Context, for callers that hold no Activity.
    return CompatibilityChecker.checkContext(context)
}
