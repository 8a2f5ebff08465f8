package fr.selberex.android.usecase

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

class PermissionsUseCase(var context: Context) : PermissionsUseCaseInterface {

    /**
     * This answers whether the permission is granted for the context.
     */
    override fun hasPermission(permission: String) : Boolean {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }

}
