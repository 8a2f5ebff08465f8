/*
 * Holds a traffic line read from JSON and converts it into the app's Line and LineEntity models.
 */
package fr.selberex.android.model

import fr.selberex.android.datasource.room.entity.LineEntity
import java.io.Serializable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LineTraffic(
  val bgXmlColor: String,
  val color: String,
  val fgXmlColor: String,
  val id: String,
  val name: String,
  val network: String,
  val operatorCodes: List<OperatorCode>?,
  val reservationMandatory: String,
  val shortName: String,
  val transportMode: TransportModeTraffic,
) : Serializable {
  /**
   * The line type comes from transportMode.commercialMode through LineType.fromCommercialMode, so
   * an unknown mode becomes bus.
   */
  fun toLine(): Line {
    return Line(shortName, bgXmlColor, fgXmlColor, LineType.fromCommercialMode(transportMode.commercialMode), -1, name)
  }

  /**
   * The raw commercialMode string is stored unchanged, not mapped to a LineType.
   */
  fun toLineEntity(): LineEntity {
    return LineEntity(id, shortName, name, network, bgXmlColor, fgXmlColor, reservationMandatory, transportMode.commercialMode, false, true)
  }
}
