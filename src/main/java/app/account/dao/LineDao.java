package app.account.dao;

import am.Unit;

import em.Continuation;

import fr.selberex.android.model.Line;

import java.util.List;

/**
 * Suspend-style access to stored lines, addressed by id, by id list, or by id together with an
 * index.
 */
public interface LineDao {
    Object getById(String id, Continuation<? super fr.selberex.android.model.Line> continuation);

    Object getByIds(List<String> ids, Continuation<? super List<fr.selberex.android.model.Line>> continuation);

    Object getByLineAndIndex(String id, int index, Continuation<? super fr.selberex.android.model.Line> continuation);

    Object getFirst(Continuation<? super fr.selberex.android.model.Line> continuation);

    Object getAll(Continuation<? super List<fr.selberex.android.model.Line>> continuation);

    Object insertAll(List<fr.selberex.android.model.Line> lines, Continuation<? super Unit> continuation);

    Object insertLine(fr.selberex.android.model.Line line, Continuation<? super Unit> continuation);

    Object deleteByIds(List<String> ids, Continuation<? super Unit> continuation);

    Object deleteAll(Continuation<? super Unit> continuation);
}
