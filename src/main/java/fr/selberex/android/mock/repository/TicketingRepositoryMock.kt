/*
 * Answers TicketingRepository calls from memory. Products come from the constructor list, while
 * types and statuses are built fresh on each call. refresh only sets a public flag once its flow
 * is collected.
 */
package fr.selberex.android.mock.repository

import fr.selberex.android.datasource.room.entity.TicketingLocalizable
import fr.selberex.android.datasource.room.entity.TicketingProduct
import fr.selberex.android.datasource.room.entity.TicketingStatus
import fr.selberex.android.datasource.room.entity.TicketingType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import uf.TicketingRepository
import app.text.format.emptyTicketingProduct
import java.util.Date

class TicketingRepositoryMock(
    private val products: List<TicketingProduct> = listOf(TicketingProduct.emptyTicketingProduct()),
    private val statuses: List<TicketingStatus> = listOf(
        TicketingStatus(
            transportId = 0,
            updatedAt = Date(),
            statusTitle = TicketingLocalizable("Mock", "Mock", "Mock"),
            note = TicketingLocalizable("Mock", "Mock", "Mock"),
            background = 10000
        )
    )
) : TicketingRepository {

    /**
     * Becomes true only when a flow from refresh is collected, not when refresh is called, and it
     * is never reset.
     */
    var refreshing: Boolean = false

    override fun refresh(): Flow<Unit> {
        return flow {
            refreshing = true
            emit(Unit)
        }
    }

    override suspend fun getType(code: String?): TicketingType? {
        // A code that parses to 1 gives type 1; every other code, including null or non-numeric
        // text such as "A", gives type 2.
        return when (code?.toIntOrNull()) {
            1 -> TicketingType(1, 1, Date(), TicketingLocalizable("mock1", "mock1", "mock1"))
            else -> TicketingType(2, 1, Date(), TicketingLocalizable("mock2", "mock2", "mock2"))
        }
    }

    /**
     * Ignores the code and returns a new status stamped with the current time on each call.
     */
    override suspend fun getStatus(code: String?): TicketingStatus {
        return TicketingStatus(
            transportId = 0,
            updatedAt = Date(),
            statusTitle = TicketingLocalizable("Mock", "Mock", "Mock"),
            note = TicketingLocalizable("Mock", "Mock", "Mock"),
            background = 10000
        )
    }

    override suspend fun getProducts(code: String?): List<TicketingProduct> {
        // toList returns a copy, so callers cannot alter the list this mock holds.
        return products.toList()
    }
}
