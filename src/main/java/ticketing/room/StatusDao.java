/*
 * Declares the TicketingStatus lookup by code, bulk insert and delete-all in suspending form: each
 * takes a Kotlin Continuation and returns Object, as compiled suspend functions do.
 */
package ticketing.room;

import fr.selberex.android.datasource.room.entity.TicketingStatus;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Data Access Object for the TicketingStatus table.
 */
public interface StatusDao {

	Object findByCode(String code, Continuation<? super List<TicketingStatus>> continuation);

	Object insertAll(List<TicketingStatus> statuses, Continuation<? super Unit> continuation);

	Object deleteAll(Continuation<? super Unit> continuation);
}
