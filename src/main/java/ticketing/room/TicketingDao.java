/*
 * Raw-typed form of the same code lookup, bulk insert and delete-all contract, each taking a
 * Continuation.
 */
package ticketing.room;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface TicketingDao {

	Object findByCode(String code, Continuation continuation);

	Object insertAll(List tickets, Continuation continuation);

	Object deleteAll(Continuation continuation);
}
