/*
 * Generic contract for sources that bulk-insert a list of items of type T.
 */
package fr.selberex.android.datasource.room

interface RoomDataSource<T> {
    suspend fun insertAll(data: List<T>)
}
