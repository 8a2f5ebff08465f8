package fr.selberex.android.passeasy.presentation.start

import android.app.Activity
import android.content.Intent
import fr.selberex.android.passeasy.presentation.activities.DeviceIncompatibleActivity
import fr.selberex.android.passeasy.presentation.activities.ReadActivity

class RCELauncher {

    companion object Factory {
        /**
         * Launch the RCE activity based on the compatibility of the device.
         * This method checks if the device is compatible with the RCE system and launches the appropriate activity.
         * @param activity: Activity of application.
         */
        fun launch(activity: Activity) {
            // The compatibility check runs on every launch and is not cached here, so the target
            // screen follows the device state at call time.
            val intent = if (isActivityCompatible(activity)) {
                Intent(activity, ReadActivity::class.java)
            } else {
                Intent(activity, DeviceIncompatibleActivity::class.java)
            }
            // Suppresses the transition animation so the hand-off to the next screen is not
            // visible.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            // The calling activity stays on the back stack, because no finish call or clearing
            // flag is added here.
            activity.startActivity(intent)
        }
    }
}
