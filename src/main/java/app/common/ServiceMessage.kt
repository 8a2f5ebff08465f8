/*
 * Immutable service message with eight fields. Type, id, importanceLevel and rank are private, so
 * outside code sees them only through toString. The internal constructor restricts creation to
 * code in the same module. Equality and hashing cover all eight fields, so two messages differing
 * only in a private field are still unequal.
 */
package app.common

class ServiceMessage internal constructor(
    private val type: String,
    private val id: String,
    private val importanceLevel: String,
    val scope: String,
    val title: String,
    val content: String,
    val url: String,
    private val rank: Int?)
{
    /**
     * Empty companion that lets ServiceMessage.Companion extension functions be declared.
     */
    companion object {}

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ServiceMessage) return false

        if (type != other.type) return false
        if (id != other.id) return false
        if (importanceLevel != other.importanceLevel) return false
        if (scope != other.scope) return false
        if (title != other.title) return false
        if (content != other.content) return false
        if (url != other.url) return false
        if (rank != other.rank) return false

        return true
    }

    /**
     * Combines the fields in declaration order with a multiplier of 31. A null rank contributes 0.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + importanceLevel.hashCode()
        result = 31 * result + scope.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + content.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + (rank?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every field, private ones included.
     */
    override fun toString() = "Message (type = $type" +
            " ; id = $id" + " ; importancelevel = $importanceLevel" +
            " ; scope = $scope" +
            " ; title = $title" + " ; content = $content" + " ; url = $url" +
            " ; rank = $rank"
}
