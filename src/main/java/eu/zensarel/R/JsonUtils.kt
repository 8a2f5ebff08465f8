package eu.zensarel.R

import com.google.gson.Gson

object JsonUtils {

    // Fails with the given description when Gson yields null.
    @JvmStatic
    fun <T> fromJson(json: String?, clazz: Class<T>, assetFileName: String):T {
        return Gson().fromJson(json, clazz)
            ?: throw NullPointerException("$assetFileName must not be null")
    }
}
