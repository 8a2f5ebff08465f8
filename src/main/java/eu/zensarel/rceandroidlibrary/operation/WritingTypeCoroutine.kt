/*
 * Launches the remote write for a set of pending operations. It turns the outcome into a pair of
 * the returned items and a writing type chosen from the kinds of operations. run starts
 * RemoteWriteCoroutine asynchronously on the IO dispatcher in the controller's scope and returns
 * at once. When the remote write calls back, resolveWritingType stores the final Result in this
 * instance's resultRef and invokes the callback.
 */
package eu.zensarel.rceandroidlibrary.operation

import android.app.Activity
import android.util.Pair

import eu.zensarel.rceandroidlibrary.library.nfc.interfaces.NfcUserInterface
import eu.zensarel.rceandroidlibrary.library.webservice.entities.OperationMediaType
import eu.zensarel.rceandroidlibrary.shared.entities.nfc.NfcWritingTypeEnum
import eu.zensarel.rceandroidlibrary.shared.entities.support.PendingOperation
import eu.zensarel.rceandroidlibrary.shared.entities.support.TypeOperation

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async

internal class WritingTypeCoroutine(private val contextHolder: MediaOperationController,
                           private val activity: Activity,
                           private val nfcInterface: NfcUserInterface,
                           private val operations: Array<PendingOperation>,
                           private var resultRef: Ref.ObjectRef<Result<Any?>>,
                           private val callback: (Result<Any?>) -> Unit) {



    internal fun run(scope: CoroutineScope){


        // The job is looked up but not used further
        val currentJobFromActivity = scope.coroutineContext[Job]!!
        // The remote write gets a fresh ObjectRef of its own; only resolveWritingType writes to
        // the resultRef held by this instance.
        contextHolder.coroutineScope.async(Dispatchers.IO) {
            RemoteWriteCoroutine(contextHolder,
                OperationMediaType.Write, operations,
                activity = activity,
                nfcInterface = nfcInterface,
                resultRef = Ref.ObjectRef(),
                callback = { result -> resolveWritingType(resultRef, operations, callback, result) }).run()
        }
    }

    companion object {
        /**
         * Example: one ProcessSaleContractOperation plus one ProcessAutoloadingStatusOperation
         * gives LOADING_CONTRACT_AND_TITLE_OPERATION. A single ProcessReloadContractOperation
         * gives LOADING_CONTRACT_OPERATION. Operations of none of these three types leave
         * NO_WRITING.
         */
        fun resolveWritingType(resultRef: Ref.ObjectRef<Result<Any?>>, operations: Array<PendingOperation>,
                                   callback: (Result<Any?>) -> Unit, result: Result<Any?>) {
            // A failed remote write is passed on with its exception, and no writing type is
            // computed for it.
            if (result.isSuccess) {
                val items = result.getOrNull()

                var writingType: NfcWritingTypeEnum = NfcWritingTypeEnum.NO_WRITING
                try {

                    val contractOperations = operations.filter { item ->
                        item.pendingOperationType == TypeOperation.ProcessReloadContractOperation ||
                                item.pendingOperationType == TypeOperation.ProcessSaleContractOperation
                    }
                    val titleOperations = operations.filter { item ->
                        item.pendingOperationType == TypeOperation.ProcessAutoloadingStatusOperation
                    }

                    if (contractOperations.isNotEmpty() && titleOperations.isNotEmpty()) {
                        writingType = NfcWritingTypeEnum.LOADING_CONTRACT_AND_TITLE_OPERATION
                    } else if (contractOperations.isNotEmpty()) {
                        writingType = NfcWritingTypeEnum.LOADING_CONTRACT_OPERATION
                    } else if (titleOperations.isNotEmpty()) {
                        writingType = NfcWritingTypeEnum.LOADING_TITLE_OPERATION
                    }

                } catch (ignored: Exception) {
                }
                // items is whatever value the remote write succeeded with, possibly null. The
                // writing type comes from the operations, not from items.
                resultRef.element = Result.success(Pair(items, writingType))
                callback(resultRef.element)
            } else {
                resultRef.element = Result.failure(result.exceptionOrNull() ?: Exception("Unable to execute the function"))
                callback(resultRef.element)
            }
        }
    }
}
