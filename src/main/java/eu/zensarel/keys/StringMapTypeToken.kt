/*
 * Supplies the generic HashMap<String, String> type that Gson needs to parse stored maps.
 */
package eu.zensarel.keys

import com.google.gson.reflect.TypeToken

class StringMapTypeToken : TypeToken<HashMap<String, String>>()
