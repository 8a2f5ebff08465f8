/*
 * Defines suspend-style access to LineRoute geometry: each method takes a Continuation and returns
 * Object, to read routes, batch-insert them, or delete by line ids or entirely.
 */
package app.account.dao;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import app.common.LineRoute;

import java.util.List;

public interface GeometryDao {
   Object getFirst(Continuation<? super LineRoute> continuation);

   Object getByLine(String lineId, Continuation<? super List<LineRoute>> continuation);

   Object insertAll(List<LineRoute> lines, Continuation<? super Unit> continuation);

   Object deleteByLines(List<String> lineIds, Continuation<? super Unit> continuation);

   Object deleteAll(Continuation<? super Unit> continuation);
}
