package eu.zensarel.profile

import eu.zensarel.card.CardProfile

/**
 * The card image (HCEMasterFile) loaded once and shared by the provisioning steps.
 */
object CardProfileHolder {
    @JvmField
    var cardProfile: CardProfile? = null
}
