/*
 * Declares the data-access contract for LineEntity rows: a Flow of every line, plus operations
 * that take a Kotlin Continuation and return Object, the form Kotlin suspend functions take when
 * seen from Java. The other methods cover bulk insert and delete, lookups by id or number, and
 * setting or clearing the outage and message flags.
 */
package app.lines.data;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

import fr.selberex.android.datasource.room.entity.LineEntity;

import java.util.List;

public interface LineDao {
    Flow<List<LineEntity>> getAllLines();

    Object insertAll(List<LineEntity> linesList, Continuation<? super Unit> continuation);

    Object deleteAll(Continuation<? super Unit> continuation);

    Object findByIds(List<String> ids, Continuation<? super List<LineEntity>> continuation);

    Object findByNumbers(List<String> numbers, Continuation<? super List<LineEntity>> continuation);

    Object clearOutages(Continuation<? super Unit> continuation);

    Object clearMessages(Continuation<? super Unit> continuation);

    /**
     * markOutages matches rows by line number, whereas markMessages matches rows by id.
     */
    Object markOutages(List<String> numbers, Continuation<? super Unit> continuation);

    Object markMessages(List<String> ids, Continuation<? super Unit> continuation);

    Object clearSequence(Continuation<? super Unit> continuation);

    Object findByNumber(String number, Continuation<? super LineEntity> continuation);
}
