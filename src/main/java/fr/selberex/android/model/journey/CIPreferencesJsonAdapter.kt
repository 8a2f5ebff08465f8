/*
 * Reads and writes CIPreferences as JSON with Moshi, giving each property its own typed adapter.
 * fromJson collects the values into nullable locals and records in mask0 whether forbiddenUris was
 * seen. After the object closes, it picks one of two ways to construct the result. If the key was
 * present, it calls the primary constructor. If the key was absent, it calls Kotlin's
 * default-arguments constructor, found by reflection and cached in cachedConstructor. toJson
 * writes all five properties in declaration order.
 */
package fr.selberex.android.model.journey

import fr.selberex.android.model.RollingStockMode
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CIPreferencesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CIPreferences>() {

  /**
   * Indices 0 to 4 here match the when branches in fromJson and the bit positions used in mask0.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("profile", "chosenModes",
      "dataFreshness", "roadMode", "forbiddenUris")

  private val profileAdapter: JsonAdapter<PreferenceMode> = moshi.adapter(PreferenceMode::class.java,
      emptySet(), "profile")

  private val chosenModesAdapter: JsonAdapter<List<RollingStockMode>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RollingStockMode::class.java),
      emptySet(), "chosenModes")

  private val dataFreshnessAdapter: JsonAdapter<DataFreshness> =
      moshi.adapter(DataFreshness::class.java, emptySet(), "dataFreshness")

  private val roadModeAdapter: JsonAdapter<PlannerRoadMode> =
      moshi.adapter(PlannerRoadMode::class.java, emptySet(), "roadMode")

  private val forbiddenUrisAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "forbiddenUris")

  /**
   * The reflective constructor lookup is stored once per adapter instance. Volatile makes a
   * reference written by one thread visible to others.
   */
  @Volatile
  private var cachedConstructor: Constructor<CIPreferences>? = null

  override fun toString(): String = "GeneratedJsonAdapter(CIPreferences)"

  override fun fromJson(reader: JsonReader): CIPreferences {
    var profile: PreferenceMode? = null
    var chosenModes: List<RollingStockMode>? = null
    var dataFreshness: DataFreshness? = null
    var roadMode: PlannerRoadMode? = null
    var forbiddenUris: List<String>? = null
    // All bits start set, meaning "use the default" for every parameter; only bit 4, value 16, for
    // forbiddenUris is ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // The four required fields reject an explicit JSON null here, unlike forbiddenUris.
        0 -> profile = profileAdapter.fromJson(reader) ?: throw Util.unexpectedNull("profile",
            "profile", reader)

        1 -> chosenModes = chosenModesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "chosenModes", "chosenModes", reader)

        2 -> dataFreshness = dataFreshnessAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("dataFreshness", "dataFreshness", reader)

        3 -> roadMode = roadModeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roadMode",
            "roadMode", reader)

        4 -> {
          forbiddenUris = forbiddenUrisAdapter.fromJson(reader)
          // -17 is every bit except 16, so this clears bit 4 and marks forbiddenUris as supplied,
          // even when its JSON value is null.
          mask0 = mask0 and -17
        }
      }
    }
    reader.endObject()
    // Example: input with "forbiddenUris": null gives -1 and -17 = -17, so this branch runs with
    // null. Input without the key leaves -1 and falls to the else branch.
    return if (mask0 == -17) {
      CIPreferences(
        profile = profile ?: throw Util.missingProperty("profile", "profile", reader),
        chosenModes = chosenModes ?: throw Util.missingProperty("chosenModes", "chosenModes",
            reader),
        dataFreshness = dataFreshness ?: throw Util.missingProperty("dataFreshness",
            "dataFreshness", reader),
        roadMode = roadMode ?: throw Util.missingProperty("roadMode", "roadMode", reader),
        forbiddenUris = forbiddenUris
      )
    } else {
      // Missing optional fields are filled in through the synthetic defaults constructor
      val localConstructor: Constructor<CIPreferences> = cachedConstructor ?:
      CIPreferences::class.java.getDeclaredConstructor(PreferenceMode::class.java,
          List::class.java, DataFreshness::class.java, PlannerRoadMode::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              // Caches the constructor so later parses without forbiddenUris skip the reflective
              // lookup.
              cachedConstructor = it }
      // Required fields still throw if absent. mask0 (-1) tells the constructor to use the default
      // for forbiddenUris, and the trailing null fills the marker parameter.
      localConstructor.newInstance(
        profile ?: throw Util.missingProperty("profile", "profile", reader),
        chosenModes ?: throw Util.missingProperty("chosenModes", "chosenModes", reader),
        dataFreshness ?: throw Util.missingProperty("dataFreshness", "dataFreshness", reader),
        roadMode ?: throw Util.missingProperty("roadMode", "roadMode", reader),
        forbiddenUris, mask0,
        null
      )
    }
  }

  /**
   * A null value throws rather than writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value: CIPreferences?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("profile")
    profileAdapter.toJson(writer, value.profile)
    writer.name("chosenModes")
    chosenModesAdapter.toJson(writer, value.chosenModes)
    writer.name("dataFreshness")
    dataFreshnessAdapter.toJson(writer, value.dataFreshness)
    writer.name("roadMode")
    roadModeAdapter.toJson(writer, value.roadMode)
    writer.name("forbiddenUris")
    // forbiddenUris is passed to its adapter even when null; the other four are always non-null.
    forbiddenUrisAdapter.toJson(writer, value.forbiddenUris)
    writer.endObject()
  }
}
