package app.account.dao;

import em.Continuation;

import fr.selberex.common.model.StopArea;

import java.util.List;

/**
 * The methods are suspend-style: each takes a Continuation and returns an Object that carries
 * either the result or a suspension marker.
 */
public interface PoiDao {
    Object deleteAll(Continuation continuation);

    Object getFirstLine(Continuation continuation);

    Object getAllLines(Continuation continuation);

    Object deleteByIds(List poi, Continuation continuation);

    Object insertAll(List poi, Continuation continuation);

    Object getById(String lineId, Continuation continuation);

    /**
     * The bounds are given as minimums first, then maximums, each pair ordered lat before lon.
     */
    Object getInArea(double latMin, double lonMin, double latMax, double lonMax, Continuation continuation);

    Object updateLine(StopArea stopArea, Continuation continuation);
}
