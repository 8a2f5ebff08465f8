/*
 * Value object for a permission request's outcome. Equality and hashing cover the request code,
 * the permission list and the grant results, so identical callbacks compare equal.
 */
package app.common

class PermissionResult(
    val requestCode: Int,
    private val permissions: List<String>,
    val grantResults: List<Int>,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PermissionResult) return false

        if (requestCode != other.requestCode) return false
        // List equality is element-wise and order-sensitive, so the same permissions in another
        // order are not equal.
        if (permissions != other.permissions) return false
        if (grantResults != other.grantResults) return false

        return true
    }

    override fun hashCode(): Int {
        var result = requestCode
        result = 31 * result + permissions.hashCode()
        result = 31 * result + grantResults.hashCode()
        return result
    }

    override fun toString() =
        "RequestPermissionsResult(requestCode=$requestCode, permissions=$permissions, grantResults=$grantResults)"
}
