package app.account.dao;

import am.Unit;

import em.Continuation;

import fr.selberex.android.datasource.room.entity.NetworkRequest;

import java.util.List;

/**
 * DAO for stored NetworkRequest rows. Each method returns its result through the continuation.
 */
public interface NetworkRequestDao {
    Object getAll(Continuation<? super List<NetworkRequest>> $completion);
    Object deleteAll(Continuation<? super Unit> $completion);
}
