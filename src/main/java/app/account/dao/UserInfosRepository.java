/*
 * Declares the account repository's suspending operations: reading and refreshing the account,
 * saving two lists, fetching a user by a string, querying entrances with four double bounds,
 * adding an entrance and deleting all; each takes a Continuation and returns Object.
 */
package app.account.dao;

import kotlin.coroutines.Continuation;

import fr.selberex.common.model.Entrance;

import java.util.List;

public interface UserInfosRepository {

    public Object getAccountUserInfos(Continuation continuation);

    public Object refreshAccount(Continuation continuation);

    public Object saveSupports(List list, Continuation continuation);

    public Object saveCo2(List list, Continuation continuation);

    public Object fetchUser(String str, Continuation continuation);

    public Object getEntrancesInBounds(double d, double d2, double d3, double d4, Continuation continuation);

    public Object addEntrance(Entrance entrance, Continuation continuation);

    public Object deleteAll(Continuation continuation);
}
