/*
 * Suspending message store contract: bulk insert, read all and clear all.
 */
package fr.selberex.android.datasource

import fr.selberex.android.model.Message

interface MessageLocalDataSourceInterface {
    suspend fun insertAll(messages: List<Message>)
    suspend fun getAll(): List<Message>
    suspend fun clearAll()
}
