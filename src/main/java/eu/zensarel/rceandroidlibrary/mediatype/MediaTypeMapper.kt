/*
 * Turns a description string into a MediaType, returning Unknown when nothing matches or reading a
 * description throws.
 */
package eu.zensarel.rceandroidlibrary.mediatype

import eu.zensarel.rceandroidlibrary.shared.entities.support.MediaType

object MediaTypeMapper {

    fun fromDescription(description: String): MediaType {
        return try {
            // Branches are checked top to bottom, so Csc wins if both descriptions are equal.
            when (description) {
                MediaType.Csc.description -> MediaType.Csc
                MediaType.SideProduct.description -> MediaType.SideProduct
                else -> MediaType.Unknown
            }
        }catch (exception: Exception){
            MediaType.Unknown
        }
    }
}
