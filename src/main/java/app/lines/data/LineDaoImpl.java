/*
 * Implements LineDao on a Room database for the LineEntity table. Every write goes through
 * CoroutinesRoom.execute with the transaction flag set, and each also opens an explicit
 * transaction around its work. Writes with fixed SQL reuse the SharedSQLiteStatement fields built
 * in the constructor, while the IN-list updates compile a fresh statement on each call because
 * their placeholder count follows the list size. Reads bind any arguments before handing off, then
 * map cursor rows into LineEntity objects column by column; one-shot reads release their query
 * after use, while getAllLines keeps its query for the life of its Flow.
 */
package app.lines.data;

import a6.SupportSQLiteStatement;

import am.Unit;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import cp.Flow;

import em.Continuation;

import fr.selberex.android.datasource.room.entity.LineEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import y5.CursorUtil;
import y5.DBUtil;
import y5.StringUtil;

/**
 * The overrides take raw List and Continuation parameters and read elements through typed
 * Iterators, which would otherwise raise unchecked-conversion warnings.
 */
@SuppressWarnings("unchecked")
public final class LineDaoImpl implements LineDao {
    /**
     * Shared by every operation: queries, compileStatement and the begin, mark and end transaction
     * calls all go to this one instance.
     */
    private final RoomDatabase database;
    /**
     * Binds and runs the INSERT OR REPLACE statement for insertAll; the one adapter serves every
     * call.
     */
    private final EntityInsertionAdapter<LineEntity> insertionAdapter;
    /**
     * Statements with fixed text and no parameters, created once here; each caller acquires one,
     * runs it and hands it back with release in a finally block so later calls can reuse it.
     */
    private final SharedSQLiteStatement clearSequenceStatement;
    private final SharedSQLiteStatement deleteAllStatement;
    private final SharedSQLiteStatement clearOutagesStatement;
    private final SharedSQLiteStatement clearMessagesStatement;

    public LineDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<LineEntity>(database) {
            @Override
            protected void bind(SupportSQLiteStatement statement, LineEntity item) {
                bindEntity(statement, item);
            }

            @Override
            protected String createQuery() {
                // The eleventh value passes through nullif(?, 0), so a rank of 0 is stored as NULL
                // and any other rank as given: rank 0 becomes NULL, rank 7 stays 7. With OR
                // REPLACE, a row that clashes on a unique or primary key replaces the old row
                // instead of failing the insert.
                return "INSERT OR REPLACE INTO `LineEntity` (`id`,`number`,`commercial_name`,`network`,`color`,`textColor`,`reservationMandatory`,`commercial_mode`,`has_outages`,`has_messages`,`rank`) VALUES (?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
            }

            // Parameter positions 1 to 11 follow the column list in createQuery, so adding or
            // reordering a column means changing both together.
            protected void bindEntity(SupportSQLiteStatement statement, LineEntity entity) {
                statement.bindString(1, entity.getId());
                // number is the only field checked for null before binding; the other strings are
                // bound directly.
                if (entity.getNumber() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getNumber());
                }
                statement.bindString(3, entity.getCommercialName());
                statement.bindString(4, entity.getNetwork());
                statement.bindString(5, entity.getColor());
                statement.bindString(6, entity.getTextColor());
                statement.bindString(7, entity.getReservationMandatory());
                statement.bindString(8, entity.getCommercialMode());
                // SQLite has no boolean type, so both flags are stored as 1 or 0 and read back by
                // testing for a non-zero value.
                statement.bindLong(9, (long) (entity.hasOutages() ? 1 : 0));
                statement.bindLong(10, (long) (entity.hasMessages() ? 1 : 0));
                // Rank is bound as a long; the nullif in the query turns a zero here into NULL.
                statement.bindLong(11, entity.getRank());
            }
        };
        this.clearSequenceStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // sqlite_sequence holds the last AUTOINCREMENT value for each table that uses one.
                // Deleting the LineEntity entry restarts that numbering for LineEntity, and if
                // there is no such entry the delete changes nothing.
                return "DELETE FROM sqlite_sequence WHERE name = 'LineEntity'";
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Removes every row but leaves any sqlite_sequence entry in place; clearSequence
                // is the separate step that resets it.
                return "DELETE FROM LineEntity";
            }
        };
        this.clearOutagesStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Resets the outage flag on every row; markOutages is what sets it back to 1 for
                // chosen numbers.
                return "UPDATE LineEntity SET has_outages = 0";
            }
        };
        this.clearMessagesStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Resets the message flag on every row; markMessages is what sets it back to 1 for
                // chosen ids.
                return "UPDATE LineEntity SET has_messages = 0";
            }
        };
    }

    /**
     * Collections.emptyList returns a shared immutable list, so callers cannot add to the returned
     * value.
     */
    public static List emptyLines() {
        return Collections.emptyList();
    }

    /**
     * The callable opens its own transaction, so the delete is committed only once
     * setTransactionSuccessful is reached. If executeUpdateDelete throws, endTransaction runs
     * without that mark and the delete is rolled back.
     */
    @Override
    public Object deleteAll(Continuation continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement statement = deleteAllStatement.acquire();
                try {
                    database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    // Released in the outer finally so the shared statement goes back to
                    // deleteAllStatement even when the transaction fails.
                    deleteAllStatement.release(statement);
                }
            }
        }, continuation);
    }

    /**
     * Returns a Flow instead of suspending: Room reruns the callable each time the LineEntity
     * table named in the array is invalidated, so collectors receive a fresh list after inserts,
     * deletes or flag updates.
     */
    @Override
    public Flow<List<LineEntity>> getAllLines() {
        // The query takes zero arguments and is created once for the Flow's lifetime, not once per
        // emission.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM LineEntity ORDER BY rank", 0);
        return CoroutinesRoom.createFlow(database, false, new String[]{"LineEntity"}, new Callable<List<LineEntity>>() {
            @Override
            public List<LineEntity> call() {
                List<LineEntity> result;
                Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    // Column indices are resolved by name once per run, before the row loop, so
                    // the loop reads fixed positions and does not depend on the column order of
                    // SELECT *.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int numberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "number");
                    int commercialNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "commercial_name");
                    int networkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "network");
                    int colorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "color");
                    int textColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "textColor");
                    int reservationMandatoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reservationMandatory");
                    int commercialModeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "commercial_mode");
                    int hasOutagesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "has_outages");
                    int hasMessagesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "has_messages");
                    int rankIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rank");

                    // The list is presized from the row count. ORDER BY rank fixes the order, and
                    // in ascending order SQLite places rows with a NULL rank, stored from a rank
                    // of 0, before the others.
                    result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String id = cursor.getString(idIndex);
                        // number is read back as null when the column is NULL, matching the
                        // nullable binding in the insertion adapter.
                        String number = cursor.isNull(numberIndex) ? null : cursor.getString(numberIndex);
                        String commercialName = cursor.getString(commercialNameIndex);
                        String network = cursor.getString(networkIndex);
                        String color = cursor.getString(colorIndex);
                        String textColor = cursor.getString(textColorIndex);
                        String reservationMandatory = cursor.getString(reservationMandatoryIndex);
                        String commercialMode = cursor.getString(commercialModeIndex);
                        boolean hasOutages = cursor.getInt(hasOutagesIndex) != 0;
                        boolean hasMessages = cursor.getInt(hasMessagesIndex) != 0;
                        // The constructor takes the ten fields other than rank, so rank is applied
                        // afterwards through setRank.
                        LineEntity entity = new LineEntity(id, number, commercialName, network, color, textColor, reservationMandatory, commercialMode, hasOutages, hasMessages);
                        entity.setRank(cursor.getInt(rankIndex));
                        result.add(entity);
                    }
                } finally {
                    cursor.close();
                }
                return result;
            }

            // The query is released when the callable is garbage-collected rather than after each
            // run, because every rerun of the Flow uses the same query object.
            @Override
            protected void finalize() {
                statement.release();
            }
        });
    }

    /**
     * Follows the same acquire, transaction and release pattern as deleteAll, but runs the
     * sqlite_sequence statement. Running deleteAll and then this method empties the table and
     * restarts its AUTOINCREMENT numbering, if it has any.
     */
    @Override
    public Object clearSequence(Continuation continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement statement = clearSequenceStatement.acquire();
                try {
                    database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    clearSequenceStatement.release(statement);
                }
            }
        }, continuation);
    }

    /**
     * Writes every entity inside one transaction, so if one insert throws, the rows written before
     * it are rolled back with it. An empty list commits a transaction that writes nothing.
     */
    @Override
    public Object insertAll(List entities, Continuation continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                database.beginTransaction();
                try {
                    insertionAdapter.insert(entities);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * The IN list is sized to the argument count. For ids "a", "b", "c", count is 3, three
     * placeholders are appended before ORDER BY rank, and the ids are bound at positions 1, 2 and
     * 3 in iteration order.
     */
    @Override
    public Object findByIds(List ids, Continuation continuation) {
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("SELECT * FROM LineEntity WHERE id IN (");
        int count = ids.size();
        StringUtil.appendPlaceholders(builder, count);
        builder.append(") ORDER BY rank");
        // The query is acquired with count arguments, so positions 1 to count must all be bound
        // before it runs; the loop below does this on the calling thread.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(builder.toString(), count);
        int index = 1;
        Iterator<String> iterator = ids.iterator();
        while (iterator.hasNext()) {
            String id = iterator.next();
            statement.bindString(index, id);
            index++;
        }
        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        // Passing false runs this read outside a transaction, and the signal from
        // createCancellationSignal goes with it so the query can be cancelled through that signal.
        return CoroutinesRoom.execute(database, false, cancellationSignal, new Callable<List<LineEntity>>() {
            @Override
            public List<LineEntity> call() {
                List<LineEntity> result;
                Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int numberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "number");
                    int commercialNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "commercial_name");
                    int networkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "network");
                    int colorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "color");
                    int textColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "textColor");
                    int reservationMandatoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reservationMandatory");
                    int commercialModeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "commercial_mode");
                    int hasOutagesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "has_outages");
                    int hasMessagesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "has_messages");
                    int rankIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rank");

                    // Ids with no matching row are simply absent. The list follows rank order, not
                    // the order of ids, and an id listed twice still yields its row once.
                    result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String id = cursor.getString(idIndex);
                        String number = cursor.isNull(numberIndex) ? null : cursor.getString(numberIndex);
                        String commercialName = cursor.getString(commercialNameIndex);
                        String network = cursor.getString(networkIndex);
                        String color = cursor.getString(colorIndex);
                        String textColor = cursor.getString(textColorIndex);
                        String reservationMandatory = cursor.getString(reservationMandatoryIndex);
                        String commercialMode = cursor.getString(commercialModeIndex);
                        boolean hasOutages = cursor.getInt(hasOutagesIndex) != 0;
                        boolean hasMessages = cursor.getInt(hasMessagesIndex) != 0;
                        LineEntity entity = new LineEntity(id, number, commercialName, network, color, textColor, reservationMandatory, commercialMode, hasOutages, hasMessages);
                        entity.setRank(cursor.getInt(rankIndex));
                        result.add(entity);
                    }
                } finally {
                    cursor.close();
                    // Unlike the query in getAllLines, this one runs only once, so it is released
                    // as soon as the cursor is closed.
                    statement.release();
                }
                return result;
            }
        }, continuation);
    }

    /**
     * Has the same shape as findByIds but matches on number. Rows whose number is NULL never
     * match, because NULL IN (...) is not true in SQL, and all rows sharing a listed number are
     * returned.
     */
    @Override
    public Object findByNumbers(List numbers, Continuation continuation) {
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("SELECT * FROM LineEntity WHERE number IN (");
        int count = numbers.size();
        StringUtil.appendPlaceholders(builder, count);
        builder.append(") ORDER BY rank");
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(builder.toString(), count);
        int index = 1;
        Iterator<String> iterator = numbers.iterator();
        while (iterator.hasNext()) {
            String number = iterator.next();
            statement.bindString(index, number);
            index++;
        }
        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, cancellationSignal, new Callable<List<LineEntity>>() {
            @Override
            public List<LineEntity> call() {
                List<LineEntity> result;
                Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int numberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "number");
                    int commercialNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "commercial_name");
                    int networkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "network");
                    int colorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "color");
                    int textColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "textColor");
                    int reservationMandatoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reservationMandatory");
                    int commercialModeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "commercial_mode");
                    int hasOutagesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "has_outages");
                    int hasMessagesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "has_messages");
                    int rankIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rank");

                    result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String id = cursor.getString(idIndex);
                        String number = cursor.isNull(numberIndex) ? null : cursor.getString(numberIndex);
                        String commercialName = cursor.getString(commercialNameIndex);
                        String network = cursor.getString(networkIndex);
                        String color = cursor.getString(colorIndex);
                        String textColor = cursor.getString(textColorIndex);
                        String reservationMandatory = cursor.getString(reservationMandatoryIndex);
                        String commercialMode = cursor.getString(commercialModeIndex);
                        boolean hasOutages = cursor.getInt(hasOutagesIndex) != 0;
                        boolean hasMessages = cursor.getInt(hasMessagesIndex) != 0;
                        LineEntity entity = new LineEntity(id, number, commercialName, network, color, textColor, reservationMandatory, commercialMode, hasOutages, hasMessages);
                        entity.setRank(cursor.getInt(rankIndex));
                        result.add(entity);
                    }
                } finally {
                    cursor.close();
                    statement.release();
                }
                return result;
            }
        }, continuation);
    }

    /**
     * The SQL is built inside the callable because its placeholder count follows numbers.size(),
     * and a fresh statement is compiled on every call. For numbers "12" and "40", two placeholders
     * are bound at positions 1 and 2, and every row with either number gets has_outages = 1; a
     * number with no matching row changes nothing.
     */
    @Override
    public Object markOutages(List numbers, Continuation continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                StringBuilder builder = StringUtil.newStringBuilder();
                builder.append("UPDATE LineEntity SET has_outages = 1 WHERE number IN (");
                StringUtil.appendPlaceholders(builder, numbers.size());
                builder.append(")");
                String query = builder.toString();
                SupportSQLiteStatement statement = database.compileStatement(query);
                int index = 1;
                Iterator<String> iterator = numbers.iterator();
                while (iterator.hasNext()) {
                    String number = iterator.next();
                    statement.bindString(index, number);
                    index++;
                }
                // Binding is finished before the transaction opens, so the transaction covers only
                // the single update.
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Returns null when no row has this number. The query has no ORDER BY, so if several rows
     * share the number, moveToFirst takes whichever row SQLite returns first.
     */
    @Override
    public Object findByNumber(String number, Continuation continuation) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM LineEntity WHERE number = ?", 1);
        statement.bindString(1, number);
        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, cancellationSignal, new Callable<LineEntity>() {
            @Override
            public LineEntity call() {
                LineEntity entity = null;
                Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int numberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "number");
                    int commercialNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "commercial_name");
                    int networkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "network");
                    int colorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "color");
                    int textColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "textColor");
                    int reservationMandatoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reservationMandatory");
                    int commercialModeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "commercial_mode");
                    int hasOutagesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "has_outages");
                    int hasMessagesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "has_messages");
                    int rankIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rank");
                    if (cursor.moveToFirst()) {
                        String id = cursor.getString(idIndex);
                        String number = cursor.isNull(numberIndex) ? null : cursor.getString(numberIndex);
                        String commercialName = cursor.getString(commercialNameIndex);
                        String network = cursor.getString(networkIndex);
                        String color = cursor.getString(colorIndex);
                        String textColor = cursor.getString(textColorIndex);
                        String reservationMandatory = cursor.getString(reservationMandatoryIndex);
                        String commercialMode = cursor.getString(commercialModeIndex);
                        boolean hasOutages = cursor.getInt(hasOutagesIndex) != 0;
                        boolean hasMessages = cursor.getInt(hasMessagesIndex) != 0;
                        entity = new LineEntity(id, number, commercialName, network, color, textColor, reservationMandatory, commercialMode, hasOutages, hasMessages);
                        entity.setRank(cursor.getInt(rankIndex));
                    }
                } finally {
                    cursor.close();
                    statement.release();
                }
                return entity;
            }
        }, continuation);
    }

    /**
     * Sets has_messages to 0 on every row in one committed update through the shared statement; no
     * rows are removed.
     */
    @Override
    public Object clearMessages(Continuation continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement statement = clearMessagesStatement.acquire();
                try {
                    database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    clearMessagesStatement.release(statement);
                }
            }
        }, continuation);
    }

    /**
     * Sets has_outages to 0 on every row in one committed update through the shared statement;
     * markOutages can then flag a chosen subset again.
     */
    @Override
    public Object clearOutages(Continuation continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement statement = clearOutagesStatement.acquire();
                try {
                    database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    clearOutagesStatement.release(statement);
                }
            }
        }, continuation);
    }

    /**
     * Mirrors markOutages but matches on id and sets has_messages. For ids "a" and "b", two
     * placeholders are bound at positions 1 and 2, and whichever of those rows exist get
     * has_messages = 1.
     */
    @Override
    public Object markMessages(List ids, Continuation continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                StringBuilder builder = StringUtil.newStringBuilder();
                builder.append("UPDATE LineEntity SET has_messages = 1 WHERE id IN (");
                StringUtil.appendPlaceholders(builder, ids.size());
                builder.append(")");
                String query = builder.toString();
                SupportSQLiteStatement statement = database.compileStatement(query);
                int index = 1;
                Iterator<String> iterator = ids.iterator();
                while (iterator.hasNext()) {
                    String id = iterator.next();
                    statement.bindString(index, id);
                    index++;
                }
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }
}
