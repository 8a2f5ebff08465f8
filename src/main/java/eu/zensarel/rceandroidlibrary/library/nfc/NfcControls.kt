/*
 * Keeps an on/off flag for the library's NFC feature in a private SharedPreferences file, which is
 * named by a string resource. The enable and disable calls write the flag under
 * IS_NFC_IN_SDK_ACTIVATED, and the check reads it back. Any exception is passed to toTreat instead
 * of reaching the caller.
 */
package eu.zensarel.rceandroidlibrary.library.nfc

import android.content.Context
import eu.zensarel.rceandroidlibrary.R
import eu.zensarel.rceandroidlibrary.library.extensions.toTreat
import eu.zensarel.rceandroidlibrary.shared.IS_NFC_IN_SDK_ACTIVATED

/**
 * Class for controlling the NFC feature of the SDK
 * */
object NfcControls {

    /**
     * Disable NFC feature of the library
     * */
    fun disableNfcForSdkFor(context: Context) {
        try {
            val sharedPref = context.getSharedPreferences(
                context.getString(R.string.shared_preferences_files_key),
                Context.MODE_PRIVATE
            )
            with (sharedPref.edit()) {
                putBoolean(IS_NFC_IN_SDK_ACTIVATED,false)
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so a following isNfcForSdkEnabledFor call already sees the new
                // value.
                apply()
            }
        } catch (e:Exception){
            e.toTreat()
        }
    }	

    /**
     * Enable NFC feature of the library
     * */
    fun enableNfcForSdkFor(context: Context) {
        try {
            val sharedPref = context.getSharedPreferences(
                context.getString(R.string.shared_preferences_files_key),
                Context.MODE_PRIVATE
            )
            with (sharedPref.edit()) {
                putBoolean(IS_NFC_IN_SDK_ACTIVATED,true)
                apply()
            }
        } catch (e:Exception){
            e.toTreat()
        }
    }
	
	/**
     * Public check for NFC feature of the library
     * */
    fun isNfcForSdkEnabledFor(context: Context): Boolean {
        try {
            val sharedPref = context.getSharedPreferences(
                context.getString(R.string.shared_preferences_files_key),
                Context.MODE_PRIVATE
            )
            // A flag that was never written reads as true, so NFC counts as enabled until
            // disableNfcForSdkFor has run.
            return  sharedPref.getBoolean(IS_NFC_IN_SDK_ACTIVATED,true)
        } catch (e:Exception){
            e.toTreat()
        }
        // Reached only when reading the preferences threw; the answer then also falls back to
        // enabled.
        return true
    }

}
