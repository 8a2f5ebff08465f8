/*
 * Has no properties, so any JSON object maps to an empty instance.
 */
package fr.selberex.android.model

import androidx.annotation.Keep
import java.io.Serializable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
class Links : Serializable
