package fr.selberex.android.repository.hce

import fr.selberex.android.freshProcess
import androidx.test.core.app.ApplicationProvider
import eu.zensarel.sdkticketing.ZensaRelServiceStandIn
import eu.zensarel.sdkticketing.types.services.ServiceInformation
import eu.zensarel.sdkticketing.types.services.ServiceInformationStatusEnum
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** refreshCards asks the SDK for its services and keeps the app's own card (service 165) as the active one. */
@RunWith(RobolectricTestRunner::class)
class HceRepositoryRefreshCardsTest {
    @After
    fun freshProcessAfter() = freshProcess()
    private val sdk = ZensaRelServiceStandIn()
    private val repository = HceRepository(ApplicationProvider.getApplicationContext(), sdk)

    @Test
    fun installedAppCardBecomesTheActiveCard() = runBlocking {
        sdk.services = arrayOf(
            ServiceInformation("42", "other", "", ServiceInformationStatusEnum.SERVICE_INSTALLED.status),
            ServiceInformation(HceRepository.SERVICE_ID, "e-card", "", ServiceInformationStatusEnum.SERVICE_INSTALLED.status),
        )
        repository.refreshCards().first()

        assertEquals(HceRepository.SERVICE_ID, repository.getActiveCard().value?.serviceId)
        assertEquals(ServiceInformationStatusEnum.SERVICE_INSTALLED, repository.getCardStatus().value)
        assertTrue(repository.isHceEnabled())
    }

    @Test
    fun otherServicesOnlyLeaveNoActiveCard() = runBlocking {
        sdk.services = arrayOf(ServiceInformation("42", "other", "", ServiceInformationStatusEnum.SERVICE_INSTALLED.status))
        repository.refreshCards().first()

        assertFalse(repository.hasActiveCard())
        assertFalse(repository.isHceEnabled())
    }
}
