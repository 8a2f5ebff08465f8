package fr.selberex.android.model

import androidx.annotation.Keep
import java.io.Serializable
import jsonannotation.JsonModel

/**
 * Has no properties; any JSON object reads as an empty Links.
 */
@JsonModel(generateAdapter = true)
@Keep
class Links : Serializable
