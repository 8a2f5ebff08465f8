/*
 * Reads a card over NFC through the SDK, then loads its media details and its transport-product
 * tariffs, and reports the outcome through Callback. Control runs from readCard through the error
 * checks to managerMediaDetails. From there a new Card is filled by CardMapper and handed to
 * getTariffList with a completion handler. The one main-looper handler is shared by that
 * completion handler and the 15 s timeout post.
 */
package fr.selberex.android.passeasy.data.scripts

import android.app.Activity
import android.os.Handler
import android.os.Looper
import eu.zensarel.rceandroidlibrary.RCE
import eu.zensarel.rceandroidlibrary.getTariffList
import eu.zensarel.rceandroidlibrary.library.nfc.interfaces.NfcUserInterface
import eu.zensarel.rceandroidlibrary.shared.entities.nfc.NfcWritingTypeEnum
import eu.zensarel.rceandroidlibrary.shared.entities.support.MediaType
import fr.selberex.android.passeasy.data.mappers.CardMapper
import fr.selberex.android.passeasy.domain.entities.Card
import fr.selberex.android.repository.productlocalization.ProductLocalizationRepositoryInterface

class ReadCardScript(
    override val rceSDK: RCE,
    private val activity: Activity,
    private val nfcUserInterface: NfcUserInterface,
    private val callback: Callback,
    private var productLocalizationRepository: ProductLocalizationRepositoryInterface
) : ScriptEventNotifier(rceSDK) {

    /**
     * Built on the main looper, so runnables posted here run on the main thread whatever thread
     * the SDK callbacks use.
     */
    private var handler = Handler(Looper.getMainLooper())

    override fun onError(rceErrorEnum: RCEErrorEnum) {
        callback.onError(rceErrorEnum)
    }

    override fun execute() {
        rceSDK.readCard(activity, nfcUserInterface) { cardSuccess, cardResult, exception, writingStatus ->

            if (exception != null) {
                // Only ResponseCode 510 short-circuits to INCOMPATIBLE. Any other exception falls
                // through to the checks below. For example, code 400 with cardSuccess false and
                // NO_WRITING gives READ_ERROR.
                val errorResponseCode = exception.exceptionMessageObject?.ResponseCode
                if (errorResponseCode == 510) {
                    callback.onError(RCEErrorEnum.INCOMPATIBLE)
                    return@readCard
                }
            }

            // A failed read still goes on to media details when writingStatus is anything other
            // than NO_WRITING. That status is stored on the card as nfcWritingEnum.
            if (!cardSuccess && writingStatus == NfcWritingTypeEnum.NO_WRITING) {
                callback.onError(RCEErrorEnum.READ_ERROR)
                return@readCard
            }
            rceSDK.managerMediaDetails { detailSuccess, detailResult, exceptionMediaDetails ->
                if (detailSuccess && detailResult != null) {
                    val customerCard = Card()
                    customerCard.nfcWritingEnum = writingStatus
                    CardMapper.fillCard(customerCard, detailResult, productLocalizationRepository)
                    // Only "TransportProduct" tariffs on the Csc medium are requested. The
                    // completion handler gets the card already filled from the media details.
                    rceSDK.getTariffList(
                        listOf("TransportProduct").toTypedArray(),
                        MediaType.Csc,
                        TariffListCompletionHandler.create(productLocalizationRepository, customerCard, handler, callback)
                    )

                } else {
                    // The return here also keeps the timeout runnable from being posted.
                    callback.onError(RCEErrorEnum.READ_ERROR)
                    return@managerMediaDetails
                }
                // Posted after success only, so TIMEOUT fires 15 s later unless the
                // posted callback is removed elsewhere.
                handler.postDelayed({
                    callback.onError(RCEErrorEnum.TIMEOUT)
                }, 15000L)
            }
        }
    }
}
