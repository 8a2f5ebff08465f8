package eu.zensarel.rceandroidlibrary.library.nfc.interfaces

import eu.zensarel.rceandroidlibrary.library.nfc.entities.rapdu

import java.util.ArrayList

/**
 * Processing results
 */
interface NfcOperationsStatus {

    /**
     * Informs that all the commands have been executed
     *
     * @param commandsResponses list of response generated after executing the list of commands
     */
    fun onCommandsSent(commandsResponses : ArrayList<rapdu>)

    /**
     * Notifies that the processing failed
     */
    fun onOperationFailed()

}
