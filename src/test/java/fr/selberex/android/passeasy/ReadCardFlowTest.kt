package fr.selberex.android.passeasy

import fr.selberex.android.passeasy.presentation.models.read.ConnectivityStatus
import fr.selberex.android.passeasy.presentation.models.read.NFCStatus
import fr.selberex.android.passeasy.presentation.models.read.Read
import fr.selberex.android.passeasy.presentation.models.read.ReadFragments
import fr.selberex.android.passeasy.presentation.models.read.ReadStatus
import org.junit.Assert.assertEquals
import org.junit.Test

/** The RCE card read: the screen ReadActivity shows for each step the NFC script reports. */
class ReadCardFlowTest {

    @Test
    fun successfulReadEndsOnTheCardContracts() {
        var state = Read().onReadStatusChanged(ReadStatus.READING)
        assertEquals(ReadFragments.READING, state.fragmentToDisplay)
        state = state.onReadStatusChanged(ReadStatus.READ_SUCCESS)
        assertEquals(ReadFragments.CHARGEMENT_SUCCESS, state.fragmentToDisplay)
        state = state.onReadStatusChanged(ReadStatus.READED)
        assertEquals(ReadFragments.CONTRACTS, state.fragmentToDisplay)
    }

    @Test
    fun failedReadIsRetriedWhenTheCardIsSearchedAgain() {
        val error = Read().onReadStatusChanged(ReadStatus.READING).onReadStatusChanged(ReadStatus.READ_ERROR)
        assertEquals(ReadFragments.READ_ERROR, error.fragmentToDisplay)
        assertEquals(ReadFragments.READ, error.onNfcStatusChanged(NFCStatus.ENABLED).onReadStatusChanged(ReadStatus.READ).fragmentToDisplay)
    }

    @Test
    fun lostNetworkOrNfcBlockTheReadUntilBack() {
        val offline = Read().onConnectivityStatusChanged(ConnectivityStatus.DISCONNECTED)
        assertEquals(ReadFragments.NETWORK_ERROR, offline.fragmentToDisplay)
        assertEquals(ReadFragments.READ, offline.onConnectivityStatusChanged(ConnectivityStatus.CONNECTED).fragmentToDisplay)

        val nfcOff = Read().onNfcStatusChanged(NFCStatus.DISABLED)
        assertEquals(ReadFragments.NFC_ERROR, nfcOff.fragmentToDisplay)
        assertEquals(ReadFragments.READ, nfcOff.onNfcStatusChanged(NFCStatus.ENABLED).fragmentToDisplay)
    }
}
