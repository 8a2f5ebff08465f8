/*
 * Declares the TicketingProduct lookup by code, bulk insert and delete-all in suspending form:
 * each takes a Kotlin Continuation and returns Object, as compiled suspend functions do.
 */
package ticketing.room;

import fr.selberex.android.datasource.room.entity.TicketingProduct;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Data Access Object for the TicketingProduct table.
 */
public interface ProductDao {

	Object findByCode(String code, Continuation<? super List<TicketingProduct>> continuation);

	Object insertAll(List<TicketingProduct> products, Continuation<? super Unit> continuation);

	Object deleteAll(Continuation<? super Unit> continuation);
}
