package fr.selberex.android.datasource

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.qualifiers.ApplicationContext
import fr.selberex.android.model.Message
import javax.inject.Inject

/**
 * The traffic messages last received, kept as JSON in the app's private preferences.
 */
class MessageLocalDataSource @Inject constructor(@ApplicationContext context: Context) : MessageLocalDataSourceInterface {

    private val preferences = context.getSharedPreferences("messages", Context.MODE_PRIVATE)

    private val type = object : TypeToken<List<Message>>() {}.type

    /**
     * A message with the id of a stored one replaces it.
     */
    override suspend fun insertAll(messages: List<Message>) {
        val kept = getAll().filter { old -> messages.none { it.id == old.id } }
        preferences.edit().putString(MESSAGES, Gson().toJson(kept + messages)).apply()
    }

    override suspend fun getAll(): List<Message> =
        preferences.getString(MESSAGES, null)?.let { Gson().fromJson<List<Message>>(it, type) }.orEmpty()

    override suspend fun clearAll() {
        preferences.edit().remove(MESSAGES).apply()
    }

    /**
     * The messages of a scope ("prehome") or with the given id ("line_" + line id), in rank order.
     */
    suspend fun getMessages(key: String): List<Message> =
        getAll().filter { it.scope == key || it.id == key }.sortedBy { it.rank }

    companion object {
        private const val MESSAGES = "messages"
    }
}
