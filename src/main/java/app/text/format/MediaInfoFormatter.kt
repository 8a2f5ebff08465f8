/*
 * Builds multi-line debug text for a media manager by nesting calls: the manager renders its
 * details, which render each holder profile and each contract through the per-item helpers.
 */
package app.text.format

import eu.zensarel.rceandroidlibrary.shared.entities.support.HolderProfileDefinition
import eu.zensarel.rceandroidlibrary.shared.entities.support.MediaInfoWebApiDetails
import eu.zensarel.rceandroidlibrary.shared.entities.support.MediaManager

fun HolderProfileDefinition.profileDefinitionToString(): String {
    return """
        Code: $code
        Label: $label
        ExpirationDate: $expirationDate
    """.trimIndent()
}

fun MediaInfoWebApiDetails.mediaInfoToString(): String {
    // map yields a list, so the items print inside brackets separated by commas.
    return """
        holderProfileDefinition: ${holderProfileDefinition.map {
            it.profileDefinitionToString()
        }}
        mediaSerialNumber: $mediaSerialNumber
        mediaUnicityId: $mediaUnicityId
        contractInfo : ${contractInfo.map {
            it.contractInfoToString()
        }}
    """.trimIndent()
}

/**
 * A null details object prints as the text null.
 */
fun MediaManager.mediaManagerToString(): String {
    return """
        mediaInfoWebApiDetails: ${this.mediaInfoWebApiDetails?.let {
            it.mediaInfoToString()
        }}
        ressourcesActions: ${this.ressourcesActions}
    """.trimIndent()
}
