package fr.selberex.android.utils

/**
 * Compares dotted version strings component by component, as numbers.
 */
class Version(version: String) {

    private var version: String = version

    /**
     * Keeps the rightmost characters of the longer string so both have equal length; it may
     * shorten this object's own version permanently.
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

    /**
     * Example: "1.2.3" vs "1.2.10": components are compared one by one, so 3 is compared
     * against 10; missing components count as 0. Non-numeric parts make toInt throw.
     */
    fun isOlderOrEqual(otherVersion: String) : Boolean {
        val filteredThisVersion = version.split(".").map { it.toInt() }
        val filteredOtherVersion = otherVersion.split(".").map { it.toInt() }
        for (i in 0 until maxOf(filteredThisVersion.size, filteredOtherVersion.size)) {
            val thisPart = filteredThisVersion.getOrElse(i) { 0 }
            val otherPart = filteredOtherVersion.getOrElse(i) { 0 }
            if (thisPart != otherPart) return thisPart < otherPart
        }
        return true
    }

}
