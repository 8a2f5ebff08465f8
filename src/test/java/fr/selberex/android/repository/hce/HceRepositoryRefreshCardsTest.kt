package fr.selberex.android.repository.hce

import fr.selberex.android.freshProcess
import androidx.test.core.app.ApplicationProvider
import eu.zensarel.callbacks.PhoneCard
import eu.zensarel.callbacks.sdkFreshProcess
import eu.zensarel.sdkticketing.CallerCredentials
import eu.zensarel.sdkticketing.service.domain.entities.Service
import eu.zensarel.sdkticketing.types.services.ServiceInformationStatusEnum
import fr.selberex.stubs.transit.TransitServer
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
    private val server = TransitServer().pointApp()
    private val phone = PhoneCard(ApplicationProvider.getApplicationContext(), CallerCredentials())
    private val repository = HceRepository(ApplicationProvider.getApplicationContext(), phone.sdk)
    private val other = Service("42", "A0000000420001", "other", "")

    @After
    fun stop() {
        server.close()
        freshProcess()
        sdkFreshProcess()
    }

    @Test
    fun installedAppCardBecomesTheActiveCard() = runBlocking {
        server.ticketing.services += other
        assertEquals(0, phone.install(HceRepository.SERVICE_ID))
        repository.refreshCards().first()

        assertEquals(HceRepository.SERVICE_ID, repository.getActiveCard().value?.serviceId)
        assertEquals(ServiceInformationStatusEnum.SERVICE_INSTALLED, repository.getCardStatus().value)
        assertTrue(repository.isHceEnabled())
    }

    @Test
    fun otherServicesOnlyLeaveNoActiveCard() = runBlocking {
        server.ticketing.services.run { clear(); add(other) }
        repository.refreshCards().first()

        assertFalse(repository.hasActiveCard())
        assertFalse(repository.isHceEnabled())
    }
}
