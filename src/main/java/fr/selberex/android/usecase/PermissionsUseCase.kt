/*
 * Reports whether the platform advises showing a permission rationale, using the context as an
 * Activity.
 */
package fr.selberex.android.usecase

import android.app.Activity
import android.content.Context
import androidx.core.app.ActivityCompat

class PermissionsUseCase(var context: Context) : PermissionsUseCaseInterface {

    override fun hasPermission(permission: String) : Boolean {
        // A non-Activity context throws ClassCastException.
        return ActivityCompat.shouldShowRequestPermissionRationale(context as Activity, permission)
    }

}
