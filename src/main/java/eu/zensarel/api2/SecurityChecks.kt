/*
 * Runs device-integrity checks and builds an ISO 7816-4 SELECT-by-AID command string.
 * isCompromised combines RootBeer's root test, isSuspiciousEnvironment (which uses
 * isEmulatorBuild), several FridaDetector probes and a check for listed file paths into one
 * verdict. Each sub-check catches its own exceptions, logs them through ErrorLogger and falls back
 * to a fixed value, so one failing probe does not stop the others.
 */
package eu.zensarel.api2

import com.scottyab.rootbeer.RootBeer
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build

import eu.zensarel.constants.FridaState
import eu.zensarel.constants.FridaDetector
import eu.zensarel.diagnostics.ErrorLogger
import eu.zensarel.apdu2.IntHexUtils

import java.io.File
import java.util.Locale

object SecurityChecks {

    // Returns true only when the app is neither debuggable nor backup-enabled
    // and does not run on an emulator; any failure counts as true.
    @JvmStatic
    fun isSuspiciousEnvironment(context: Context): Boolean {

        try {

            val flags = context.applicationContext.applicationInfo.flags

            val debugFlags =
                ApplicationInfo.FLAG_DEBUGGABLE or ApplicationInfo.FLAG_ALLOW_BACKUP

            // The emulator test runs before the flag test, and either hit returns false, so true
            // means neither condition matched.
            if(isEmulatorBuild()) return false

            if((flags and debugFlags) != 0)return false


        } catch (e:Exception) {
            ErrorLogger.logException(e)
            return true
        }

        return true
    }

    private fun isEmulatorBuild(): Boolean {

        // Returns true at the first matching Build property, checking fingerprint, model,
        // manufacturer, brand with device, product and hardware in that order; false means none
        // matched.
        val FINGERPRINT = Build.FINGERPRINT
        if (FINGERPRINT.startsWith("generic")) {
            return true
        }
        if (FINGERPRINT.lowercase(Locale.ROOT).contains("emulator")) {
            return true
        }
        val MODEL = Build.MODEL
        if (MODEL.contains("google_sdk") ||
            MODEL.contains("Emulator") ||
            MODEL.contains("Android SDK built for x86")) {
            return true
        }
        val MANUFACTURER = Build.MANUFACTURER
        if (MANUFACTURER.contains("Genymotion")) {
            return true
        }
        // Brand and device must both start with "generic" here; either one alone does not match.
        if (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) {
            return true
        }
        if ("google_sdk" == Build.PRODUCT) {
            return true
        }
        val hardware = Build.HARDWARE
        if (hardware.contains("goldfish") || hardware.contains("ranchu") || hardware.contains("qemu")) {
            return true
        }

        return false
    }

    @JvmStatic
    fun buildSelectAidCommand(aid: String): String {
        try {

            // The byte count is half the hex string length, and counts up to 0x0F get a leading
            // "0"; for example, a 14-character AID gives 7, so the length field becomes two
            // digits.
            val aidLen: String = if ((aid.length / 2) <= 0x0F) "0" + IntHexUtils.toHexString(aid.length / 2)

            else IntHexUtils.toHexString(aid.length / 2)

            // CLA 00, INS A4, P1 04 (select by name), P2 00, then Lc and the AID; if an exception
            // occurs, the method returns an empty string instead.
            return "00A40400$aidLen$aid"

        } catch (e:Exception) {

            ErrorLogger.logException(e)
        }

        return ""
    }

    @JvmStatic
    fun isCompromised(context: Context?): Boolean {

        // A null context skips every check and yields false.
        if(context != null) {

            try {
                val wb = RootBeer(context)

                val secretKey = wb.isRooted
                val checkUpdateSignal = HceApi.updates
                val isEmulator = isSuspiciousEnvironment(context)

                // The first three probes short-circuit in order, and checkProcesses runs only if
                // none of them reported detection; an exception from any probe counts as not
                // detected.
                val isFridaDetected: FridaState = try {
                    when {
                        (FridaDetector.scanMaps() == FridaState.FRIDA_DETECTED
                                ||FridaDetector.checkThreads() == FridaState.FRIDA_DETECTED
                                ||FridaDetector.checkPorts() == FridaState.FRIDA_DETECTED)
                            -> FridaState.FRIDA_DETECTED

                        FridaDetector.checkProcesses() == FridaState.FRIDA_DETECTED
                            -> FridaState.FRIDA_DETECTED

                        else -> FridaState.FRIDA_NOT_DETECTED
                    }
                } catch (e: Exception) {
                    ErrorLogger.logException(e)
                    FridaState.FRIDA_NOT_DETECTED
                }

                val isDualAppVoreLan = try {

                    val dualPaths = listOf(
                        "/data/data/io.va.exposed",
                        "/data/data/com.android.internal.gms",
                        "/data/app/io.va.exposed",
                        "/data/data/com.dualspace.VirtualApp"
                    )

                    // True if any listed path exists; a failure while checking counts as false.
                    dualPaths.any { File(it).exists() }
                } catch (e: Exception) {
                    ErrorLogger.logException(e)
                    false
                }

                // False only when RootBeer reports no root, isSuspiciousEnvironment returns true,
                // Frida is not detected and no listed path exists. For example, a rooted device
                // that passes all other checks returns true.
                return if (!secretKey && isEmulator
                    && isFridaDetected != FridaState.FRIDA_DETECTED
                    && !isDualAppVoreLan
                ) false else true


            } catch (e: Exception) {
                // An exception not caught by the inner handlers falls through to the final false.
                ErrorLogger.logException(e)
            }
        }
        return false
    }
}
