/*
 * One log entry; hceSerialNumber is optional and defaults to null.
 */
package fr.selberex.android.model

data class LogMessage(
    val uniqID: String,
    val tag: String,
    val message: String,
    val hceSerialNumber: String? = null,
)
