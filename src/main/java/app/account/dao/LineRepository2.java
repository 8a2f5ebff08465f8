/*
 * Declares repository operations on lines as coroutine-style methods that take a Continuation and
 * return Object, the shape Kotlin suspend functions have when they are seen from Java.
 */
package app.account.dao;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import fr.selberex.android.model.PointOfInterest;

import java.util.List;

public interface LineRepository2 {
    Object insertLines(List lines, Continuation<? super Unit> $completion);

    Object deleteAllLines(Continuation<? super Unit> $completion);

    Object deleteLines(List lines, Continuation<? super Unit> $completion);

    Object getAllLines(Continuation $completion);

    Object getFirstLine(Continuation $completion);

    Object getLinesByIds(List<String> ids, Continuation $completion);

    Object getLineByCode(String code, Continuation $completion);

    Object getLineById(String id, Continuation $completion);

    Object getLinesInArea(double x1, double y1, double x2, double y2, Continuation $completion);

    Object updateLine(PointOfInterest pointOfInterest, Continuation<? super Unit> $completion);
}
