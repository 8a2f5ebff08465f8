/*
 * Compares dotted version strings after trimming both to equal length from the left and removing
 * the dots.
 */
package fr.selberex.android.utils

class Version(version: String) {

    private var version: String = version

    /**
     * When this version is longer, it is shortened in place and stays shortened for all later
     * calls.
     */
    private fun trimToLength(otherVersion: String) : String {
        if (otherVersion.length > this.version.length) {
            return otherVersion.drop(otherVersion.length - this.version.length)
        } else if (otherVersion.length < this.version.length) {
            this.version = this.version.drop(this.version.length - otherVersion.length)
            return otherVersion
        }
        return otherVersion
    }

    fun isOlderOrEqual(otherVersion: String) : Boolean {
        val trimmedOtherVersion = trimToLength(otherVersion)
        val filteredThisVersion = version.replace(".", "")
        val filteredOtherVersion = trimmedOtherVersion.replace(".", "")
        // Example: "1.2.3" against "1.3.0" gives 123 <= 130, true; non-digit characters make toInt
        // throw NumberFormatException.
        return (filteredThisVersion.toInt() <= filteredOtherVersion.toInt())
    }

}
