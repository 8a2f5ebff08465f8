/*
 * Starts the NFC writing flow. It brings up the NFC manager when asked to, makes sure a gateway
 * exists, fetches the pending operations through that gateway, and passes any operations to
 * WritingTypeCoroutine. The NfcManager and GatewayHolder singletons are shared state, created here
 * on first use. Results reach the caller only through resultRef and callback. A failed fetch or a
 * thrown exception gives a failure, an empty list gives Pair(null, NO_WRITING), and a non-empty
 * list leaves the result to WritingTypeCoroutine.
 */
package eu.zensarel.rceandroidlibrary.operation

import android.app.Activity
import android.util.Pair

import eu.zensarel.rceandroidlibrary.driver.DriverType
import eu.zensarel.rceandroidlibrary.gateway.GatewayHolder
import eu.zensarel.rceandroidlibrary.items.ItemGateway
import eu.zensarel.rceandroidlibrary.items.ItemGatewayRequest
import eu.zensarel.rceandroidlibrary.library.nfc.interfaces.NfcUserInterface
import eu.zensarel.rceandroidlibrary.nfc.NfcManager
import eu.zensarel.rceandroidlibrary.calls.CardSettings
import eu.zensarel.rceandroidlibrary.shared.entities.nfc.NfcWritingTypeEnum
import eu.zensarel.rceandroidlibrary.shared.entities.support.MediaType
import eu.zensarel.rceandroidlibrary.shared.entities.support.PendingOperation

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking

 internal class StartNfcWritingCoroutine(private val initializeFirst: Boolean,
                                private val contextHolder: MediaOperationController,
                                private var resultRef: Ref.ObjectRef<Result<Any?>>,
                                private val callback: (Result<Any?>) -> Unit,
                                private val activity: Activity,
                                private val nfcInterface: NfcUserInterface) {

     suspend fun run() {
         try {

             // NFC startup happens here only when initializeFirst is false. Creation errors are
             // swallowed, and onCreate is skipped if the instance is still null.
             if (!initializeFirst) {
                 try {
                     if (NfcManager.instance == null) {
                         NfcManager.instance = NfcManager()
                     }

                 } catch (ignored: Exception) {
                 }

                 NfcManager.instance?.onCreate()


             }

             val scope = contextHolder.coroutineScope
             val webApiContext = contextHolder.contextWebApiInstance
             val applicationContext = contextHolder.context
             // The gateway is created once and then reused. For any driver type other than
             // DRIVER_ALIEN, the exception thrown here reaches the outer catch and becomes a
             // failed Result.
             if (GatewayHolder.itemGateway == null) {
                 // Only this card reader driver has a gateway implementation
                 when (CardSettings.mCardReaderDriverType) {
                     DriverType.DRIVER_ALIEN -> GatewayHolder.itemGateway = ItemGateway(
                         applicationContext,
                         webApiContext,
                         scope
                     )
                     else -> throw Exception("Unmanaged new gateway instance")
                 }
             }
             // Non-null here because the branch above either assigned the gateway or threw.
             val gateway = GatewayHolder.itemGateway!!

             // The request runs on the IO dispatcher in the gateway's scope. await suspends run
             // until the request completes, and a failure carried in the returned Result is
             // handled below rather than thrown.
             val result: Deferred<Result<Array<PendingOperation>>> =
                 gateway.scope.async(Dispatchers.IO) {
                     ItemGatewayRequest(
                         itemGateway = gateway,
                         operationType = MediaType.Csc).run()
                 }

             val response =  result.await()

             response.exceptionOrNull()?.let {
                 // FAILURE, STOP NFC
                 try {
                     if (NfcManager.instance == null) {
                         NfcManager.instance = NfcManager()
                     }

                 } catch (ignored: Exception) {
                 }

                 // On a failed fetch, NFC is shut down before the failure is reported.
                 NfcManager.instance?.onDestroy()
                 resultRef.element = Result.failure(it)
                 callback(resultRef.element)
             } ?: run {
                 val operations = response.getOrNull()

                 try {
                     if (operations?.isNotEmpty() == true) {
                         // runBlocking returns as soon as WritingTypeCoroutine.run returns,
                         // because the remote write is started in the controller's scope rather
                         // than as a child of this one; the final result arrives later through
                         // callback.
                         runBlocking {
                             WritingTypeCoroutine(contextHolder = contextHolder,
                                 activity,
                                 nfcInterface,
                                 operations = operations,
                                 resultRef = resultRef,
                                 callback = callback
                             ).run(this)
                         }
                     } else {
                         // NO OPERATION, NO NFC
                         resultRef.element = Result.success(Pair(null, NfcWritingTypeEnum.NO_WRITING))
                         callback(resultRef.element)
                     }
                 } catch (ignored: Exception) {
                 }
             }

         } catch (e: Exception) {
             resultRef.element = Result.failure(e)
             callback(resultRef.element)


         }
     }
}
