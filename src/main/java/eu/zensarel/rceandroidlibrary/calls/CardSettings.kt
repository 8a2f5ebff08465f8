package eu.zensarel.rceandroidlibrary.calls

import eu.zensarel.rceandroidlibrary.driver.DriverType
import eu.zensarel.rceandroidlibrary.mode.CardMode
import eu.zensarel.rceandroidlibrary.types.CardType

/**
 * Card and reader settings shared by all calls; a null NEW_GATEWAY_DELAY forbids building new gateways.
 */
object CardSettings {
    var cardType: CardType = CardType.SELBEREX
    var mode: CardMode = CardMode.MOBILE
    var mCardReaderDriverType: DriverType = DriverType.DRIVER_ALIEN
    var NEW_GATEWAY_DELAY: Long? = 0L
}
