package fr.selberex.android.passeasy.data.mappers

import eu.zensarel.rceandroidlibrary.shared.entities.support.HolderProfileDefinition
import fr.selberex.android.extension.repairEncoding
import fr.selberex.android.model.StatusReferential
import fr.selberex.android.passeasy.domain.entities.Profil
import fr.selberex.android.passeasy.domain.entities.StringLocalizable

/**
 *
 * Mapper des objets Referential sur Profil
 *
 *
 */
object ProfilMapper {
    /**
     * Only label, expiration date and code are copied; the localized label comes later, in
     * applyStatusReferential.
     */
    fun fromDefinition(holderProfileDefinition: HolderProfileDefinition) = Profil(
        holderProfileDefinition.label,
        holderProfileDefinition.expirationDate,
        holderProfileDefinition.code
    )

    /**
     * Application de la donnée StatusReferential sur l'entité métier Profil.
     *
     * @param profil instance métier
     * @param statusReferential instance StatusReferential
     *
     */
    fun applyStatusReferential(profil: Profil, statusReferential: StatusReferential?) {
        // Without a status, labelLocalizable is left as it is. Only the French title goes through
        // repairEncoding.
        statusReferential?.let {
            profil.labelLocalizable = StringLocalizable(
                fr = it.commercial_title.fr.repairEncoding(),
                es = it.commercial_title.es,
                en = it.commercial_title.en
            )
        }
    }
}
